package app.text

/** A parameter value that a rollout variant assigns, with the config template version it came from. */
data class RolloutAssignment(
    val rolloutVariant: RolloutVariant?,
    val parameterKey: String?,
    val parameterValue: String?,
    val templateVersion: Long?,
)

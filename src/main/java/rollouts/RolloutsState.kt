package rollouts

/** One rollout the user is in: its variant and the parameter it sets. */
class RolloutAssignmentData(
    val rolloutId: String,
    val variantId: String,
    val parameterKey: String,
    val parameterValue: String,
    val templateVersion: Long
)

/** The rollouts that apply to this user now. */
class RolloutsState(val rolloutAssignments: Set<RolloutAssignmentData>)

package metadata

/** A rollout assignment as stored with crash reports. */
data class RolloutAssignmentBase(
    val rolloutId: String,
    val variantId: String,
    val parameterKey: String,
    val parameterValue: String,
    val templateVersion: Long
)

/** The stored assignments, at most [maxEntries] of them. */
class RolloutAssignmentList(private val maxEntries: Int) {
    private val assignments = ArrayList<RolloutAssignmentBase>()

    /** Replaces the list; false when it was already the same. */
    @Synchronized
    fun updateAssignments(newAssignments: List<RolloutAssignmentBase>): Boolean {
        val next = newAssignments.take(maxEntries)
        if (next == assignments) return false
        assignments.clear()
        assignments.addAll(next)
        return true
    }

    @Synchronized
    fun getAssignments(): List<RolloutAssignmentBase> = ArrayList(assignments)
}

package crashlytics.rollout

/** The user-metadata store that keeps each session's rollout assignments on disk. */
interface RolloutStateStore {
    fun writeRolloutState(sessionId: String, assignments: List<*>)
}

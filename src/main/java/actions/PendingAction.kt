package actions

/** An action waiting to run, by key. */
interface PendingAction {
    val key: Any?
}

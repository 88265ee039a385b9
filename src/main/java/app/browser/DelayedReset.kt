package app.browser

/** The name the dialogs launch the cool-down reset under. */
suspend fun DelayedResetCoroutine() = resetAfterDelay()

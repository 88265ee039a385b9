package app.video

import app.text.AdSdkConfig

/** The ad-click report (kept-out VideoSniffHelper's part that the foreground tracker calls). */
object VideoSniffHelper {
    /** Hands [event] to the registered click reporter. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun validateJson(event: Any) {
        (AdSdkConfig.clickReporter as? (Any) -> Unit)?.invoke(event)
    }
}

package app.ads2

import kotlinx.coroutines.delay

/** Closes the ad screen when no ad has been shown within five seconds. */
class AutoFinishCoroutine(
    val activity: AdActivity,
) {
    /**
     * Any ad show or close callback before the 5000 ms delay sets adShown and prevents this
     * finish. The insert-ad flag is reset only when this path finishes the activity.
     */
    suspend fun execute() {
        delay(5000)
        if (!activity.adShown) {
            AdManager.insertAdShowing = false
            activity.finish()
        }
    }
}

package app.ads2

import com.video.player.easy.downloader.ad.StartOpenAdActivity
import kotlinx.coroutines.delay

/**
 * Waits 5s; if the start-open ad activity is still showing, marks it as
 * timed out and tells the open-ad callback to close.
 */
class StartOpenAdTimeoutJob(
    private val callback: OpenAdCallback?,
) {
    suspend fun run() {
        // Waits 5000 ms, that is 5 seconds, before checking the activity.
        delay(5000)
        if (StartOpenAdActivity.isShowing) {
            StartOpenAdActivity.isTimeout = true
            // Unlike the insert timeout, no ad-showing flag is reset here.
            callback?.onClose()
        }
    }
}

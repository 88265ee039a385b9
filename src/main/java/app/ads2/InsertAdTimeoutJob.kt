package app.ads2

import com.video.player.easy.downloader.ad.InsertAdActivity
import handler.InsertAdHandler
import kotlinx.coroutines.delay

/**
 * Waits 5s; if the insert activity is still showing, marks it as timed out,
 * resets the insert-showing flag and tells the listener to close.
 */
class InsertAdTimeoutJob(
    private val listener: InsertAdCallback?,
) {
    suspend fun run() {
        // 5000 ms is 5 seconds; the listener closes only if the activity still reports showing
        // then.
        delay(5000)
        if (InsertAdActivity.isShowing) {
            // The timeout flag is set before the listener is closed.
            InsertAdActivity.isTimeout = true
            AdManager.insertAdShowing = false
            if (listener != null) (listener as InsertAdHandler).onClose()
        }
    }
}

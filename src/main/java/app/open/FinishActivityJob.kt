/*
 * Waits 301 ms, then finishes the activity unless it is already destroyed or finishing.
 */
package app.open

import com.video.player.easy.downloader.ui.open.OpenActivity
import kotlinx.coroutines.delay

internal class FinishActivityJob(
    private val activity: OpenActivity,
) {
    suspend fun run() {
        delay(301L)
        if (activity.isDestroyed.not() && activity.isFinishing.not()) {
            activity.finish()
        }
    }
}

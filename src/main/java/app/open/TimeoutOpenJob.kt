/*
 * After 12 seconds, posts kind 3 to the main thread; kind 3 takes the default exit branch.
 */
package app.open

import com.video.player.easy.downloader.ui.open.OpenActivity
import kotlinx.coroutines.delay

internal class TimeoutOpenJob(
    private val activity: OpenActivity,
) {
    suspend fun run() {
        delay(12000L)
        activity.window.decorView.post { OpenActivityAction(activity, 3).invoke() }
    }
}

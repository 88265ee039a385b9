/*
 * After 666 ms, posts the kind-2 exit action to the main thread through the window's decor view.
 */
package app.open

import com.video.player.easy.downloader.ui.open.OpenActivity
import kotlinx.coroutines.delay

internal class OpenDelayJob(
    private val activity: OpenActivity,
) {
    suspend fun run() {
        delay(666L)
        activity.window.decorView.post { OpenActivityAction(activity, 2).invoke() }
    }
}

/*
 * After 500 ms, checks the clipboard through the web tab controller only when launch has reached
 * LaunchCompleted and the guide isn't dismissed. Otherwise it sets activity.pendingSync instead.
 */
package app.dialogs

import app.launch.LaunchCompleted
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.ui.main.MainActivity
import kotlinx.coroutines.delay

class GuideTask(private val activity: MainActivity) {
    suspend fun run() {
        delay(500L)
        val state = BaseApplication.launchState
        if (state !is LaunchCompleted || BaseApplication.guideDismissed) {
            activity.pendingSync = true
        } else {
            activity.getWebTabController().checkClipboard("showGuideTask0")
        }
    }
}

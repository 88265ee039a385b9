/*
 * Waits 300 ms, then has the activity's web tab controller check the clipboard under a fixed tag.
 */
package app.dialogs

import com.video.player.easy.downloader.ui.main.MainActivity
import kotlinx.coroutines.delay

class ClipboardCheckTask(private val activity: MainActivity) {
    suspend fun run() {
        delay(300L)
        activity.getWebTabController().checkClipboard("showGuideTask0-justCheckClipboard")
    }
}

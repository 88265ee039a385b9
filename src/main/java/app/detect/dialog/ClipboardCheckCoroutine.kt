/*
 * Waits 100 ms, then reads the text of the first item in the primary clip through the application
 * context's clipboard service and logs the "downloadpasteurlac" event through the activity's
 * analytics. check must run inside a coroutine because delay suspends.
 */
package app.detect.dialog

import android.content.ClipboardManager
import android.content.Context
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.ui.download.DownloadPasteUrlActivity
import kotlinx.coroutines.delay

class ClipboardCheckCoroutine(private val activity: DownloadPasteUrlActivity) {
    suspend fun check() {
        delay(100);
        val manager = BaseApplication.appContext()
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val text = if (manager.hasPrimaryClip()) {
            val clipData = manager.primaryClip
            // A missing clip or a clip with zero items gives null instead of throwing.
            if (clipData != null && clipData.itemCount > 0) clipData.getItemAt(0).text else null
        } else {
            null
        }
        // The clipboard text is read but not used further
        text.toString()
        activity.analytics().logEvent("downloadpasteurlac")

    }
}

/*
 * Commits pending preferences on Dispatchers.IO. Only after that commit returns does it finish the
 * activity and call BaseApplication.shutdown(), back on the caller's dispatcher.
 */
package app.dialogs

import app.browser.PrefsStore
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FinishAppTask(private val activity: MainActivity) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            collectContinuation()
        }
        activity.finish()
        BaseApplication.shutdown()
    }

    /** Writes pending preference changes to disk before the process ends. */
    private fun collectContinuation() {
        PrefsStore.edit().commit()
    }
}

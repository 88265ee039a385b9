/*
 * Looks up the stored file record for the headline URL and, if one exists, runs
 * ShareRouteCoroutine with it on the main dispatcher; no record ends the task quietly.
 */
package app.detect.dialog

import app.media.parse2.DownloadItem
import com.video.player.easy.downloader.db.BrowserDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DownloadLookupTask(
    private val headline: String,
    private val dialog: DetectDialog,
    private val videoInfo: DownloadItem,
) {
  suspend fun run() {
    val dao = BrowserDB.getInstance().getFileDao()
    val item = dao.getByUrl(headline) ?: return
    withContext(Dispatchers.Main) {
      ShareRouteCoroutine(item, dialog, videoInfo, null).invokeSuspend(Unit)
    }
  }
}

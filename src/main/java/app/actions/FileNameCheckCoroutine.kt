/*
 * Checks whether a name typed in DownloadOptionsDialog is free before the download goes ahead. An
 * existing file shows a toast; otherwise the database record with that name, or null, goes back to
 * the dialog on the main thread.
 */
package app.actions

import com.blankj.utilcode.util.ToastUtils
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.db.BrowserDB
import app.media.parse2.DownloadConfig
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileNameCheckCoroutine(private val dialog: DownloadOptionsDialog, private var inputText: String){
    private var siteName: StringBuilder? = null

    suspend fun execute() {
        // If the dialog's fileName maps to a site URL, the path gets a site-name folder prefix,
        // e.g. "site/" + "clip.mp4".
        val siteUrl = DownloadConfig.siteMap[dialog.fileName]
        val fileName = if (siteUrl != null) {
            siteName = StringBuilder()
            siteName!!.append(DownloadHelper.findSiteName(siteUrl)).append('/')
            siteName.toString()
        } else ""
        val file = File(DownloadHelper.downloadDir, fileName + inputText)
        if (!file.exists()) {
            // The database lookup uses the bare inputText, without the site prefix used for the
            // disk check.
            val fileInfo = BrowserDB.getInstance().getFileDao().findByName(inputText)
            withContext(Dispatchers.Main) {
                dialog.checkFileInfo(fileInfo, dialog, inputText)
            }
        } else ToastUtils.showShort(R.string.FD_toasts_WJ_name_exist)
    }
}

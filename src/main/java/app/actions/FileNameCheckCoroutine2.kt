/*
 * Checks whether a name typed in a FileDownloadDialog is free. If a file already exists at that
 * path, a name-exists toast is shown. Otherwise file rows with that name are looked up, and
 * checkName decides on the main dispatcher.
 */
package app.actions

import app.bookmark.PlaybackSettings
import app.media.parse2.DownloadConfig
import com.blankj.utilcode.util.ToastUtils
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.db.BrowserDB
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun checkFileName(
    fragment: FileDownloadDialog,
    nameHolder: Ref.ObjectRef<String>
) {
    val mimeType = DownloadConfig.typeMap[fragment.url]
    // With no mime entry, the name is checked in the download folder. Otherwise it is checked
    // under the folder from findSiteName plus "/" there.
    val rootDir: String = if (mimeType == null) {
        ""
    } else {
        val sb = StringBuilder()
        val siteName = DownloadHelper.findSiteName(mimeType)
        sb.append(siteName).append('/').toString()
    }
    if (File(DownloadHelper.downloadDir, rootDir + nameHolder.element).exists()) {
        ToastUtils.showShort(R.string.FD_toasts_WJ_name_exist)
    } else {
        // The lookup runs on the caller's dispatcher. Only checkName is moved to the main one,
        // since it updates the dialog's view.
        val existingNames = Ref.ObjectRef<List<PlaybackSettings>>()
        existingNames.element = BrowserDB.getInstance().getFileDao().searchByFileName(nameHolder.element)
        withContext(Dispatchers.Main) {
            checkName(existingNames, fragment, nameHolder)
        }
    }
}

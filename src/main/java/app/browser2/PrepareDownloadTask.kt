/*
 * Decides how to act on the first parsed download item. It looks up download records matching that
 * item's file name and URL, then switches to Dispatchers.Main for all UI work. A matching record
 * whose status is not 4 only shows a wait toast. Otherwise an item with sub-items opens a
 * multi-file dialog, and an item without them starts a direct download with its headers.
 */
package app.browser2

import android.app.Application
import android.widget.Toast
import app.actions.DownloadUtils
import app.media.parse2.DownloadItem
import app.text.AdSdkConfig
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.db.BrowserDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun prepareDownloadTask(items: ArrayList<DownloadItem>, owner: BrowserController) {
    // Only the first item is used, and an empty list throws IndexOutOfBoundsException.
    val firstItem = items[0]
    val filename = items[0].fileName ?: ""
    val url = items[0].url ?: ""
    
    val db = BrowserDB.getInstance()
    val bookmarkList = AdSdkConfig.queryDownloads(
        db.downloadDao(),
        filename,
        url
    )
    
    withContext(Dispatchers.Main) {
        if (bookmarkList.isNotEmpty() && bookmarkList[0].status != 4) {
            val application: Application = BaseApplication.k()
            try {
                Toast.makeText(application, R.string.FD_downloading_wait, Toast.LENGTH_SHORT).show()
            } catch (e: Throwable) {
            }
        } else {
            val downloadItems = items[0].subItems
            if (downloadItems != null) {
                val subItems = items[0].subItems
                if (subItems != null) {
                    // The loading dialog is dismissed only on this path; the toast and
                    // direct-download paths leave it as it is.
                    owner.loadingDialog.dismiss()
                    DownloadUtils.showMultiFileDialog(
                        owner.activity,
                        url,
                        filename,
                        subItems,
                        DownloadSource.PARSE_URL,
                        null
                    )
                }
            } else {
                DownloadUtils.startFileDownload(
                    owner.activity,
                    DownloadSource.PARSE_URL,
                    url,
                    filename,
                    firstItem.headers
                )
            }
        }
    }
}

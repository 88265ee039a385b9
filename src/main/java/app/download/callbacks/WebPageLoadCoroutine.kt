/*
 * Replaces the item's fileName with the value DownloadUtils.withIoContext derives from its URL and
 * old name. It then passes the item and fragment to applyLoadedPage on the main dispatcher.
 */
package app.download.callbacks

import app.actions.DownloadUtils
import app.download.DownloadItem
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WebPageLoadCoroutine(item: DownloadItem, fragment: WebViewTabFragment) {
    item.fileName = DownloadUtils.withIoContext(item.url, item.fileName)
    withContext(Dispatchers.Main) {
        applyLoadedPage(item, fragment)
    }
}

/*
 * Looks up a stored file for the first item's url and streamUrl through AdSdkConfig.findFile and
 * the BrowserDB file DAO, turning null values into empty strings. It then switches to the main
 * dispatcher to run ShowSnifferCoroutine with that result and the inputs. homeItems must be
 * non-empty.
 */
package app.download.callbacks

import androidx.appcompat.app.m_2
import app.media.parse2.DownloadItem
import app.text.AdSdkConfig
import com.video.player.easy.downloader.db.BrowserDB
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkBookmarkCoroutine(
    homeItems: ArrayList<DownloadItem>,
    activity: m_2,
    fragment: WebViewTabFragment
) {
    val home = homeItems[0]
    val url = home.url ?: ""
    val referer = home.streamUrl ?: ""
    val file = AdSdkConfig.findFile(BrowserDB.getInstance().getFileDao(), url, referer)
    withContext(Dispatchers.Main) { ShowSnifferCoroutine(file, homeItems, activity, fragment, referer, url, home).invokeSuspend() }
}

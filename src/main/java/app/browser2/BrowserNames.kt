package app.browser2

import app.bookmark.DownloadFileDao
import app.bookmark.NavigationItem
import app.bookmark.SimpleRecord
import app.media.parse2.DownloadItem
import app.text.AdSdkConfig
import com.video.player.easy.downloader.db.BrowserDB
import com.video.player.easy.downloader.ui.file.FileNameUtils
import kotlinx.coroutines.coroutineScope
import kotlin.jvm.internal.Ref

// icon_list_item rows (SimpleRecord): typeStatus 1 for an icon URL, 2 for a saved icon file; the
// page's domain is the key.
var SimpleRecord.timestamp: Int
    get() = version
    set(value) { version = value }
var SimpleRecord.packageName: String
    get() = path
    set(value) { path = value }
var SimpleRecord.logoHash: String
    get() = path
    set(value) { path = value }

fun BrowserDB.recordDao() = getHistoryDao()
fun BrowserDB.downloadDao() = getFileDao()

/** The download rows already made for [url] under [fileName]. */
fun AdSdkConfig.queryDownloads(dao: DownloadFileDao, fileName: String, url: String) =
    listOfNotNull(dao.getByUrlAndFileName(url, fileName))

/** The size the probe reported for the item, handed on to the name dialog. */
val DownloadItem.headers: Long get() = contentLength

/** The page's touch icon [iconUrl] is stored for [item] and the page's domain. */
suspend fun BrowserChromeClient.saveUrl(item: NavigationItem, pageUrl: String?, iconUrl: String) = coroutineScope {
    SaveUrlCoroutine(Ref.ObjectRef<NavigationItem>().apply { element = item }, Ref.ObjectRef<String?>().apply { element = pageUrl }, iconUrl, this@saveUrl)(this)
}

/**
 * A page of the hidden link browser finished loading (kind 4): a page that belongs to no known app
 * ends the page check as failed.
 */
class LanguageRegistry(private val owner: BrowserController, @Suppress("unused") private val kind: Int) : (String?) -> Unit {
    override fun invoke(appName: String?) {
        if (appName == null && BrowserController.currentUrl?.isNotEmpty() == true) owner.sessionHelper?.cancel(null)
    }
}

/*
 * Fills in a NavigationItem that has no URL yet, records the page's domain, then saves the item
 * through the chrome client. An item whose url is empty takes urlRef's text as parentId and the
 * given url as url. A SimpleRecord titled with url is inserted into BrowserDB only when urlRef
 * yields a non-empty registrable domain.
 */
package app.browser2

import app.bookmark.NavigationItem
import app.bookmark.SimpleRecord
import app.browser.UrlUtils
import com.video.player.easy.downloader.db.BrowserDB
import kotlinx.coroutines.CoroutineScope
import java.util.Locale
import kotlin.jvm.internal.Ref

class SaveUrlCoroutine(
    val infoRef: Ref.ObjectRef<NavigationItem>,
    val urlRef: Ref.ObjectRef<String?>,
    val url: String,
    val chromeClient: BrowserChromeClient
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var link = infoRef.element!!.url.length == 0
        if (link) {
            val nav = infoRef.element!!
            // toString on a null element gives the text "null", so parentId is never null here.
            val s = urlRef.element.toString()
            nav.parentId = s
            val navigationItem = infoRef.element!!
            navigationItem.url = url
        }
        val mediaRecord = SimpleRecord().also { rec ->
            rec.title = url
            rec.timestamp = 1
        }

        // Extract registrable domain and update tag
        val domain = UrlUtils.getRegistrableDomain(urlRef.element as String)
        val hasDomain = domain.length > 0
        if (hasDomain) {
            val s = domain.lowercase(Locale.ROOT)
            mediaRecord.packageName = s
            BrowserDB.getInstance().recordDao().insert(mediaRecord)
        }
        val navigationItem = infoRef.element!!
        val parent = navigationItem.parentId
        chromeClient.saveInfo(navigationItem)
    }
}

/*
 * Resolves a single source URL from page data, using request headers stored as JSON for the page.
 * The headers are decoded into a map, the URL is fetched with them, and the detected type decides
 * whether the item is kept. The item is registered and the headers JSON is saved under the
 * resolved URL. m3u8 items get sub-items from the download scope's detection before the final save
 * and UrlTitle post.
 */
package app.media.parse2

import android.annotation.SuppressLint
import android.util.Log
import androidx.appcompat.app.b_2
import app.actions.DownloadManager
import app.browser.HttpClient
import app.browser.ImageStorage
import app.browser.UrlUtils
import app.browser2.DownloadSource
import app.browser2.UrlUtils as UrlFilter
import app.browser2.VideoWebViewClient
import app.download.UrlTitle
import com.blankj.utilcode.util.GsonUtils
import org.json.JSONObject
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException

@SuppressLint("NewApi", "CheckResult")
suspend fun resolveSources(pageUrl: String, jsonData: String) {
    val pageAtLoad = VideoWebViewClient.pageStartCount
    if (UrlFilter.isBlockedUrl(pageUrl)) return
    try {
        val data = JSONObject(jsonData)
        var urlForIntent = data.getString("sources")
        if (urlForIntent == null || urlForIntent.isEmpty()) return
        if (VideoStore.knownUrls.containsKey(urlForIntent)) return

        val retVal = VideoStore.fetchPageJson(pageUrl)

        if (retVal == null || retVal.isEmpty()) return
        // A stored value that decodes to null, such as the JSON literal null, ends resolution.
        val headersMap = GsonUtils.getGson().fromJson<Map<String, String>>(retVal, MapTypeToken().type) ?: return
        val (url, headers) = HttpClient.fetch(urlForIntent, headersMap)
        urlForIntent = url
        if (VideoStore.knownUrls.containsKey(urlForIntent)) return

        // A missing Content-Type header reaches detectType as the string "null"; a null result
        // from detectType ends resolution without registering anything.
        var type = VideoStore.detectType(url, headers["Content-Type"].toString()) ?: return

        val downloadItem = DownloadItem()
        downloadItem.url = urlForIntent
        downloadItem.id = UUID.randomUUID().toString()

        downloadItem.thumbnail = data.getString("image_url")
        downloadItem.title = data.getString("video_title")
        downloadItem.type = type
        downloadItem.pageUrl = pageUrl

        val thumbnail = downloadItem.thumbnail
        if (thumbnail != null) {
            ImageStorage.thumbnails[urlForIntent] = thumbnail
        }

        VideoStore.register(downloadItem, downloadItem.title, null)
        VideoStore.pageUrls.put(urlForIntent, pageUrl)
        VideoStore.saveJson(urlForIntent, retVal)

        if (type == "m3u8") {
            val helper = downloadItem.fileName
            // Without a fileName on the item, the URL's last path segment names the detected
            // playlist.
            val fileName = helper ?: UrlUtils.getLastPathSegment(urlForIntent)
            val db = DownloadManager.scope.detect(urlForIntent, fileName, DownloadSource.SNIFFER, false)
            downloadItem.subItems = db
        }
        val validData = VideoStore.save(downloadItem, urlForIntent, pageUrl)
        if (validData) {
            b_2.v(UrlTitle::class.java.name)
                .post(UrlTitle(pageUrl, null))
        }
    } catch (e: Exception) {
        // Cancellation is rethrown; any other failure is logged as a warning and dropped.
        if (e is CancellationException) throw e
        Log.w("resolveSources", "Source resolution failed for $pageUrl", e)
    }
}

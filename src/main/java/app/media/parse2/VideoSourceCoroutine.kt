/*
 * Adds one download entry from a page's JSON description of a video source. It skips blocked
 * pages, probes the "sources" URL, and takes a mime type from the response URL and its
 * Content-Type. It then registers a DownloadItem with title, thumbnail and referrer. Sources typed
 * "m3u8" also get their stream segments collected, and a UrlTitle event is posted only when
 * DownloadConfig accepts the item. Failures are logged and dropped, and cancellation is rethrown.
 */
package app.media.parse2

import androidx.appcompat.app.b_2
import app.actions.DownloadManager
import app.browser.HttpClient
import app.browser.ImageStorage
import app.browser.UrlUtils
import app.browser2.DownloadSource
import app.browser2.VideoWebViewClient
import app.download.UrlTitle
import android.util.Log
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.CancellationException

suspend fun videoSource(inputUrl: String, json: String) {
    val snapshot = VideoWebViewClient.pageStartCount
    if (app.browser2.UrlUtils.isBlockedUrl(inputUrl)) return
    try {
        val obj = JSONObject(json)
        var src: String? = obj.getString("sources")
        if (src == null || src.isEmpty()) return
        // Seen URLs are checked before and after the fetch, since the response URL can differ from
        // the requested one.
        if (DownloadConfig.seenUrls.containsKey(src)) return

        val response = HttpClient.fetch(src)
        src = response.url
        if (DownloadConfig.seenUrls.containsKey(src)) return
        val headers = response.headers
        val contentType = headers["Content-Type"].toString()
        val mime = DownloadConfig.extensionFor(src, contentType)
        // An unrecognised type adds nothing.
        if (mime == null) return

        val item = DownloadItem()
        item.url = src
        item.id = UUID.randomUUID().toString()
        item.thumbnail = obj.getString("image_url")
        item.title = obj.getString("video_title")
        item.mimeType = mime
        item.referrer = inputUrl
        val thumbnail = item.thumbnail
        if (thumbnail != null) ImageStorage.thumbnails[src] = thumbnail
        DownloadConfig.applyTitle(item, item.title, "m3u8")
        DownloadConfig.referrers[src] = inputUrl

        if (item.mimeType == "m3u8") {
            val displayName = item.fileName ?: UrlUtils.getLastPathSegment(src)
            item.segments = DownloadManager.collectStreams(src, displayName, DownloadSource.SNIFFER, false)
        }

        // The item is keyed by the response URL, with the input page as host.
        val added = DownloadConfig.addItem(item, src, inputUrl)
        if (added) {
            b_2.v(UrlTitle::class.java.name).e(UrlTitle(inputUrl, null))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w("videoSource", "Failed to add video source", e)
        return
    }
}

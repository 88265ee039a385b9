/*
 * Registers the single video described by a page's JSON object. The sources URL is resolved
 * through HttpClient and checked against VideoStore for duplicates both before and after
 * resolution, and its format comes from VideoStore.detectFormat. The resulting DownloadItem gets a
 * fresh uuid, thumbnail and title. For m3u8 items, the playlist is queued with DownloadManager
 * before VideoStore.addVideo, and a UrlTitle for the page goes to b_2 only when the add succeeds.
 */
package app.media.parse2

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
import org.json.JSONObject
import java.util.UUID

class IjavFetchTask(
    private val pageUrl: String,
    private val json: String,
) {
    suspend fun run() {
        val pageCount = VideoWebViewClient.pageStartCount
        if (UrlFilter.isBlockedUrl(pageUrl)) return
        try {
            val jsonObject = JSONObject(json)
            val url = jsonObject.getString("sources")
            // An empty or already-known source ends the task before any request is made.
            if (url.isNullOrEmpty() || VideoStore.videosByUrl.containsKey(url)) return
            val m = HttpClient.resolve(url)
            val realUrl = m.url as String
            // A redirect can lead to a URL already stored under another source, so the check runs
            // again on the resolved URL.
            if (VideoStore.videosByUrl.containsKey(realUrl)) return
            val headers = m.headers as Map<String, List<String>>
            val type = headers["Content-Type"].toString()
            // An unrecognised type ends the task with no item stored.
            val ext = VideoStore.detectFormat(realUrl, type) ?: return
            val downloadItem = DownloadItem()
            downloadItem.url = realUrl
            val uuid = UUID.randomUUID().toString()
            downloadItem.uuid = uuid
            downloadItem.thumbnailUrl = jsonObject.getString("image_url")
            downloadItem.title = jsonObject.getString("video_title")
            downloadItem.format = ext
            downloadItem.pageUrl = pageUrl
            downloadItem.thumbnailUrl?.let { ImageStorage.uriByUrl.put(realUrl, it) }
            VideoStore.applyTitle(
                downloadItem, downloadItem.title, null
            )
            // The page mapping is written before addVideo, so it remains even when the add returns
            // false.
            VideoStore.pageUrlsByUrl.put(realUrl, pageUrl)
            if (downloadItem.format == "m3u8") {
                // Uses streamUrl if it is already set; otherwise it uses the last path segment of
                // the resolved URL.
                val segmentName = downloadItem.streamUrl ?: UrlUtils.getLastPathSegment(realUrl)
                downloadItem.segments = DownloadManager.queueM3U8(
                    realUrl,
                    segmentName,
                    DownloadSource.SNIFFER,
                    false,
                )
            }
            if (VideoStore.addVideo(downloadItem, realUrl, pageUrl)) {
                b_2.v(UrlTitle::class.java.name).e(UrlTitle(pageUrl, null))
            }
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            // Rethrown so that coroutine cancellation is not swallowed by the catch below.
            throw e
        } catch (e: Exception) {
            // Any other failure, such as a missing JSON key or an exception from resolve, is
            // logged with the page URL. Earlier writes to ImageStorage and pageUrlsByUrl stay in
            // place.
            Log.w("IjavFetchTask", "Failed to fetch video for $pageUrl", e)
        }
    }
}

/*
 * Turns a JSON array of video entries for pageUrl into DownloadItems registered in VideoStore.
 * Each entry's videoTagSrc is resolved through HttpClient to a final URL and headers. Entries are
 * skipped when VideoStore already knows the source or the final URL, or when
 * VideoStore.detectFormat rejects them. Each kept entry gets a title, thumbnail, size and fresh
 * uuid, and is added with VideoStore.addVideo. After the whole array is processed, a UrlTitle for
 * the page is handed to b_2.
 */
package app.media.parse2

import androidx.appcompat.app.b_2
import app.browser.HttpClient
import app.browser.ImageStorage
import app.browser2.UrlUtils as UrlFilter
import app.browser2.VideoWebViewClient
import app.download.UrlTitle
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

class FaceBookFetchTask(
    private val pageUrl: String,
    private val json: String,
) {
    suspend fun run() {
        val pageCount = VideoWebViewClient.pageStartCount
        // A blocked page produces nothing, because the method returns before the JSON is parsed.
        if (UrlFilter.isBlockedUrl(pageUrl)) return
        try {
            val jsonArray = JSONArray(json)
            var i = 0
            while (i < jsonArray.length()) {
                val jsonObject = jsonArray[i] as JSONObject
                val src = jsonObject.getString("videoTagSrc")
                // The raw source is checked before the network call, so a known source costs no
                // request. A missing videoTagSrc key makes getString throw, which abandons all
                // remaining entries.
                if (src != null && !VideoStore.videosByUrl.containsKey(src)) {
                    val m = HttpClient.resolve(src)
                    val url = m.url as String
                    // The resolved URL can differ from src after redirects, so the duplicate check
                    // runs again. i must be advanced by hand before each continue, or the while
                    // loop would revisit the same entry forever.
                    if (VideoStore.videosByUrl.containsKey(url)) {
                        i++
                        continue
                    }
                    val headers = m.headers as Map<String, List<String>>
                    val videoType =
                        headers["Content-Type"].toString()
                    val videoExt = VideoStore.detectFormat(url, videoType)
                    // A null result means VideoStore has no format for this URL and type, so the
                    // entry is dropped.
                    if (videoExt == null) {
                        i++
                        continue
                    }
                    val downloadItem = DownloadItem()
                    if (headers.containsKey("Content-Length")) {
                        val contentLength = headers["Content-Length"]!!
                        // Only the first Content-Length value is used. A non-numeric value is
                        // printed and leaves contentLength at 0.
                        if (contentLength.size > 0) {
                            try {
                                downloadItem.contentLength = contentLength[0].toLong()
                            } catch (e: NumberFormatException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    downloadItem.url = url
                    val uuid = UUID.randomUUID().toString()
                    // Removes every '#' and newline, then trims; for example, " Cat #fun\n"
                    // becomes "Cat fun".
                    downloadItem.title =
                        jsonObject.getString("title").replace("#", "").replace("\n", "").trim()
                    downloadItem.thumbnailUrl = jsonObject.getString("thumbnail")
                    downloadItem.pageUrl = pageUrl
                    downloadItem.uuid = uuid
                    downloadItem.format = videoExt
                    // The thumbnail is keyed by the resolved URL, not by src.
                    downloadItem.thumbnailUrl?.let { ImageStorage.uriByUrl.put(url, it) }
                    if (downloadItem.format == "mp4") {
                    }
                    VideoStore.applyTitle(
                        downloadItem, downloadItem.title, null
                    )
                    if (!VideoStore.addVideo(
                            downloadItem, url, pageUrl
                        )
                    ) {
                        // A false result from addVideo ends the whole run, so later entries are
                        // never processed and the UrlTitle step at the end is skipped.
                        return
                    }
                    // Only items that were added get a pageUrlsByUrl entry here, whereas the other
                    // fetch tasks write this entry before adding.
                    VideoStore.pageUrlsByUrl.put(url, pageUrl)
                }
                i++
            }
            b_2.v(UrlTitle::class.java.name)
                .e(UrlTitle(pageUrl, null))
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/*
 * Picks one stream from a page's JSON list of encodings and registers it as an m3u8 DownloadItem.
 * The chosen filename is made absolute with an https scheme, resolved through HttpClient, and
 * checked against VideoStore both before and after resolution. The item gets a fresh uuid, title,
 * thumbnail and page, its playlist is queued with DownloadManager, and VideoStore.addVideo stores
 * it. Only a successful add leads to the b_2 call with a UrlTitle.
 */
package app.media.parse2

import androidx.appcompat.app.b_2
import app.actions.DownloadManager
import app.browser.HttpClient
import app.browser.ImageStorage
import app.browser.UrlUtils
import app.browser2.DownloadSource
import app.download.UrlTitle
import org.json.JSONObject
import java.util.UUID

class YouJzzFetchTask(
    private val json: String,
    private val pageUrl: String,
) {
    suspend fun run() {
        try {
            val jsonObject = JSONObject(json)
            val dataEncodings = jsonObject.getJSONArray("data_encodings")
            var bestVideoUrl: String? = null
            var bestResolution = 0
            if (dataEncodings.length() > 0) {
                // An "Auto" entry wins at once and ends the scan. Otherwise the highest numeric
                // quality is kept, and ties keep the earlier entry; for example,
                // ["480","720","Auto"] picks Auto and ["480","720","360"] picks 720. A quality of
                // 0 is never picked. A quality that is neither Auto nor an integer throws and ends
                // the task.
                for (i in 0 until dataEncodings.length()) {
                    val encodings = dataEncodings[i] as JSONObject
                    val quality = encodings["quality"].toString()
                    if (quality == "Auto") {
                        // Prefixing "https:" expects a scheme-relative filename such as
                        // "//host/v.m3u8".
                        bestVideoUrl = "https:" + encodings["filename"]
                        break
                    } else {
                        val resolution = quality.toInt()
                        if (resolution > bestResolution) {
                            bestResolution = quality.toInt()
                            bestVideoUrl = "https:" + encodings["filename"]
                        }
                    }
                }
            }
            // No usable encoding, including an empty list, ends the task quietly.
            if (bestVideoUrl == null) return
            if (VideoStore.videosByUrl.containsKey(bestVideoUrl)) return
            val m = HttpClient.resolve(bestVideoUrl)
            val url = m.url as String
            // Checked again because resolution can redirect to a URL already stored under another
            // source.
            if (VideoStore.videosByUrl.containsKey(url)) return
            val downloadItem = DownloadItem()
            downloadItem.url = url
            val uuid = UUID.randomUUID().toString()
            downloadItem.uuid = uuid
            downloadItem.title = jsonObject.getString("video_title")
            downloadItem.thumbnailUrl = "https://" + jsonObject.getString("image_url")
            downloadItem.pageUrl = pageUrl
            // The format is set to m3u8 without consulting the headers or detectFormat, so the
            // playlist below is queued.
            downloadItem.format = "m3u8"
            downloadItem.thumbnailUrl?.let { ImageStorage.uriByUrl.put(url, it) }
            VideoStore.applyTitle(downloadItem, downloadItem.title, null)
            // Written before addVideo, so the mapping remains even if the add fails.
            VideoStore.pageUrlsByUrl.put(url, pageUrl)
            if (downloadItem.format == "m3u8") {
                val segmentName = downloadItem.streamUrl ?: UrlUtils.getLastPathSegment(url)
                downloadItem.segments = DownloadManager.queueM3U8(
                    url,
                    segmentName,
                    DownloadSource.SNIFFER,
                    false,
                )
            }
            if (VideoStore.addVideo(downloadItem, url, pageUrl)) {
                b_2.v(UrlTitle::class.java.name).e(
                    UrlTitle(pageUrl, null)
                )
            }
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Exception) {
            // Other failures, such as a missing key, are printed; earlier writes to ImageStorage
            // and pageUrlsByUrl remain.
            e.printStackTrace()
        }
    }
}

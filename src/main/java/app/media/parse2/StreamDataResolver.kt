/*
 * Resolves the first URL in stream_data.m3u8 into one download item. Unlike the other resolvers it
 * takes the JSON first and the page URL second, and does no blocked-URL check. The probed URL's
 * Content-Type decides the type. m3u8 items gain sub-items from the download scope before the
 * final save, and a UrlTitle event is posted only when save succeeds.
 */
package app.media.parse2

import android.annotation.SuppressLint
import androidx.appcompat.app.b_2
import app.actions.DownloadManager
import app.browser.HttpClient
import app.browser.ImageStorage
import app.browser.UrlUtils
import app.browser2.DownloadSource
import app.download.UrlTitle
import org.json.JSONObject
import java.util.UUID

@SuppressLint("NewApi", "CheckResult")
suspend fun resolveStreamData(jsonData: String, pageUrl: String) {
    try {
        val outerData = JSONObject(jsonData)

        val data = outerData.getJSONObject("stream_data")
        val m3u8s = data.getJSONArray("m3u8")
        if (m3u8s.length() <= 0) return
        // Only the first entry is used; later stream URLs in the array are ignored.
        var firstStreamUrl = m3u8s[0]?.toString()!!
        if (VideoStore.knownUrls.containsKey(firstStreamUrl)) return
        // The probed URL replaces the listed one, and the known-URL check above used the listed
        // one.
        val (url, headers) = HttpClient.probe(firstStreamUrl)
        firstStreamUrl = url

        val type = VideoStore.detectType(firstStreamUrl, headers["Content-Type"].toString()) ?: return

        val downloadItem = DownloadItem()
        downloadItem.url = firstStreamUrl
        downloadItem.id = UUID.randomUUID().toString()

        downloadItem.title = outerData.getString("video_title")
        // The thumbnail comes from stream_data while the title comes from the outer object.
        val thumbnail = data.getString("thumbnail")
        downloadItem.thumbnail = thumbnail
        if (thumbnail != null) {
            ImageStorage.thumbnails[firstStreamUrl] = thumbnail
        }
        downloadItem.type = type
        downloadItem.pageUrl = pageUrl

        VideoStore.register(downloadItem, downloadItem.title, null)
        VideoStore.pageUrls.put(firstStreamUrl, pageUrl)

        if (type == "m3u8") {
            val helper = downloadItem.fileName
            val fileName = helper ?: UrlUtils.getLastPathSegment(firstStreamUrl)
            val db = DownloadManager.scope.detect(firstStreamUrl, fileName, DownloadSource.SNIFFER, false)
            downloadItem.subItems = db
        }
        val validData = VideoStore.save(downloadItem, firstStreamUrl, pageUrl)

        if (validData) {
            b_2.v(UrlTitle::class.java.name)
                .post(UrlTitle(pageUrl, null))
        }
    } catch (e: kotlin.coroutines.cancellation.CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

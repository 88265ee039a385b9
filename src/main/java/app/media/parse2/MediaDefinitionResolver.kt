/*
 * Turns a page's media_definitions JSON into download items registered with VideoStore. Each
 * definition becomes a child item, and direct files are probed for their size. Once any direct
 * file is seen, HLS children are dropped from the final list. If a definition is flagged
 * defaultQuality, a parent item is built for its URL and given the surviving children. After a
 * successful save, the page URL is recorded and a UrlTitle event is posted. Any parse or network
 * failure aborts the whole call with a printed stack trace.
 */
package app.media.parse2

import android.annotation.SuppressLint
import androidx.appcompat.app.b_2
import app.browser.HttpClient
import app.browser.ImageStorage
import app.browser2.UrlUtils as UrlFilter
import app.browser2.VideoWebViewClient
import app.download.UrlTitle
import org.json.JSONObject
import java.util.UUID

@SuppressLint("CheckResult", "NewApi")
fun resolveMediaDefinitions(pageUrl: String, jsonData: String) {
    val pageAtLoad = VideoWebViewClient.pageStartCount
    if (UrlFilter.isBlockedUrl(pageUrl)) return
    try {
        val data = JSONObject(jsonData)
        val mediaDefinitions = data.getJSONArray("media_definitions")
        var defaultQualityUrl: String? = null
        var defaultFormat: String? = null

        var hasMp4 = false
        val hlsPlaylists = ArrayList<DownloadItem>()
        if (mediaDefinitions.length() <= 0) return

        fun processMediaDefinition(mediaDef: JSONObject) {
            var defaultQuality = false
            // A missing or non-boolean defaultQuality key counts as false. When several
            // definitions are flagged, the last one processed sets the default URL and format.
            try { defaultQuality = mediaDef.getBoolean("defaultQuality") } catch (ignore: Exception) {}
            if (defaultQuality) defaultQualityUrl = mediaDef.getString("videoUrl")

            val videoUrl = mediaDef.getString("videoUrl")
            val format = mediaDef.getString("format")
            if (defaultQuality) defaultFormat = format
            val playlistItem = DownloadItem()
            playlistItem.url = videoUrl
            playlistItem.id = UUID.randomUUID().toString()
            playlistItem.title = data.getString("video_title")
            val thumbnail = data.getString("image_url")
            playlistItem.thumbnail = thumbnail

            if (thumbnail != null) {
                ImageStorage.thumbnails[videoUrl] = thumbnail
            }

            if (format == "hls") {
                playlistItem.type = "m3u8"
            } else {
                playlistItem.type = format
                val (_, headers) = HttpClient.probe(videoUrl)
                if (headers.containsKey("Content-Length")) {
                    val lengths = headers["Content-Length"]!!
                    if (lengths.isNotEmpty()) {
                        // Only the first Content-Length value is parsed; a non-numeric value
                        // leaves size unset.
                        try { playlistItem.size = headers["Content-Length"]!![0]!!.toLong() }
                        catch (e: Exception) { e.printStackTrace() }
                    }
                }
                hasMp4 = true
            }

            // once a direct file was seen, later HLS entries are skipped
            if (format != "hls" || !hasMp4) {
                playlistItem.pageUrl = pageUrl
                val quality = mediaDef.getString("quality")
                // Only all-digit labels are used: "720" gives 720 and "720p" leaves quality unset.
                // A digit string too large for Int matches the regex but fails toInt, and that
                // failure is swallowed.
                if (quality.matches(Regex("[0-9]+"))) {
                    try { playlistItem.quality = quality.toInt() } catch (ignore: Exception) {}
                }
                VideoStore.register(playlistItem, playlistItem.title, null)
                hlsPlaylists.add(playlistItem)
            }
        }
        for (i in 0 until mediaDefinitions.length()) {
            processMediaDefinition(mediaDefinitions.get(i) as JSONObject)
        }

        val resultSubItems = ArrayList<DownloadItem>()

        // Example: definitions [hls default, mp4] add both items, but hasMp4 ends true, so only
        // the mp4 becomes a child while the parent keeps the hls URL with type m3u8. HLS items
        // seen before the first direct file were still registered with VideoStore.
        if (!hasMp4) {
            resultSubItems.addAll(hlsPlaylists)
        } else {
            hlsPlaylists.asSequence()
                .filterNot { it.type.contentEquals("m3u8") }.forEach { item -> resultSubItems.add(item) }
        }

        if (defaultQualityUrl == null) return
        // The known-URL check uses the URL as listed, before probing replaces it.
        if (VideoStore.knownUrls.containsKey(defaultQualityUrl)) return
        val (urlForIntent, _) = HttpClient.probe(defaultQualityUrl!!)
        defaultQualityUrl = urlForIntent
        val downloadItem = DownloadItem()
        downloadItem.url = defaultQualityUrl
        downloadItem.id = UUID.randomUUID().toString()
        downloadItem.title = data.getString("video_title")
        downloadItem.thumbnail = data.getString("image_url")
        val thumbnail = downloadItem.thumbnail
        if (thumbnail != null) {
            ImageStorage.thumbnails[defaultQualityUrl] = thumbnail
        }
        downloadItem.type = if (defaultFormat == "hls") "m3u8" else defaultFormat
        downloadItem.pageUrl = pageUrl
        downloadItem.subItems = resultSubItems
        VideoStore.register(downloadItem, downloadItem.title, null)
        // The page mapping and UrlTitle post happen only when save reports true.
        if (VideoStore.save(downloadItem, defaultQualityUrl, pageUrl)) {
            VideoStore.pageUrls.put(defaultQualityUrl, pageUrl)
            b_2.v(UrlTitle::class.java.name)
                .post(UrlTitle(pageUrl, null))
        }
    } catch (e: Exception) { e.printStackTrace(); return }
}

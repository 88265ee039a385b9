/*
 * Turns a video id into download entries by fetching its JSON description and trying an HLS stream
 * first, then progressive files. resolveUrl keeps the part of the id before any "?" and fetches
 * the full id with the host URL. It passes the parsed root and the optional "video" object to
 * resolveHls and, only when that returns false, to resolveProgressive. Both probe candidate URLs
 * over HTTP and fill a DownloadItem with title, thumbnail, mime type and referrer. They also
 * record thumbnails and host referrers in shared maps, collect stream segments and register the
 * item with DownloadConfig. On success resolveUrl posts a UrlTitle event for the host.
 */
package app.media.parse2

import androidx.appcompat.app.b_2
import app.actions.DownloadManager
import app.browser.HttpClient
import app.browser.ImageStorage
import app.browser.UrlUtils
import app.browser2.DownloadSource
import app.download.UrlTitle
import app.json.JsonUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID

object StreamResolver {

    /**
     * Resolves HLS content from the JSON response.
     * Returns true if an HLS stream was found and added.
     */
    @Throws(JSONException::class)
    suspend fun resolveHls(
        videoId: String,
        url: String,
        json: JSONObject,
        video: JSONObject?,
        hostUrl: String?
    ): Boolean {
        // A missing "hls" key, or a value that is not a JSONObject, fails the safe cast and means
        // no HLS.
        val hls = JsonUtils.optValue("hls", json) as? JSONObject ?: return false
        // A missing "cdns" key makes getJSONObject throw JSONException, which leaves through the
        // declared @Throws.
        val cdns = hls.getJSONObject("cdns") ?: return false
        // An empty default skips the preferred probe and sends every CDN key through the loop
        // below.
        val defaultCdn = if (hls.has("default_cdn")) hls.getString("default_cdn") else ""

        // The keys are copied into a set so the default CDN can be removed and not probed a second
        // time.
        val cdnKeys = HashSet<String>()
        cdns.keys().forEach { cdnKeys.add(it) }

        var streamUrl = ""

        if (defaultCdn.isNotEmpty()) {
            cdnKeys.remove(defaultCdn)
            val defaultUrl = cdns.getJSONObject(defaultCdn).getString("url")
            // A CDN URL that was already downloaded ends the search with true, and nothing new is
            // added.
            if (DownloadConfig.isDownloaded(defaultUrl)) return true
            val response = HttpClient.fetch(defaultUrl)
            // Any status below 300 counts as reachable.
            if (response.status < 300) {
                streamUrl = defaultUrl
            }
        }
        if (streamUrl.isEmpty()) {
            // The loop does not stop at the first hit, so with CDNs a and b both reachable the URL
            // iterated last wins, in HashSet order.
            for (key in cdnKeys) {
                val cdnUrl = cdns.getJSONObject(key).getString("url")
                if (DownloadConfig.isDownloaded(cdnUrl)) return true
                val response = HttpClient.fetch(cdnUrl)
                if (response.status < 300) {
                    streamUrl = cdnUrl
                }
            }
        }

        // Only playlist URLs qualify: ".../master.m3u8?t=1" passes, while ".../clip.mp4" returns
        // false.
        if (streamUrl.isEmpty() || !streamUrl.contains(".m3u8")) return false

        var title: String? = null
        var allThumbs: JSONObject? = null
        if (video != null) {
            // When a video object exists, its "thumbs" and "title" are required, and a missing key
            // throws.
            allThumbs = video.getJSONObject("thumbs")
            title = video.getString("title").toString()
        }

        val mime = DownloadConfig.extensionFor(streamUrl, "text/html")
        val item = DownloadItem()
        item.url = streamUrl
        item.id = UUID.randomUUID().toString()
        item.mimeType = mime
        item.title = title
        item.referrer = url
        UrlUtils.getFileExtension(UrlUtils.getDecodedFileName(streamUrl))

        if (!title.isNullOrEmpty()) {
            DownloadConfig.applyTitle(item, title, null)
        }
        if (allThumbs != null) {
            // The value under the first key of thumbs becomes the thumbnail; an empty thumbs
            // object makes next() throw NoSuchElementException.
            val firstKey = allThumbs.keys().next().toString()
            val thumbnail = allThumbs.get(firstKey).toString()
            item.thumbnail = thumbnail
            ImageStorage.thumbnails[streamUrl] = thumbnail
        }
        if (hostUrl != null) {
            DownloadConfig.referrers[streamUrl] = hostUrl
        }
        // With no file name on the item, the last path segment of the stream URL is used for the
        // segment list.
        val displayName = item.fileName ?: UrlUtils.getLastPathSegment(streamUrl)
        item.segments = DownloadManager.collectStreams(streamUrl, displayName, DownloadSource.SNIFFER, false)
        // HLS items are keyed by the video id (the name part from resolveUrl), while progressive
        // items use their resolved URL.
        DownloadConfig.addItem(item, videoId, hostUrl)
        return true
    }

    /**
     * Resolves progressive (direct file) downloads from the JSON response.
     * Returns true if at least one progressive file was found and added.
     */
    @Throws(JSONException::class)
    suspend fun resolveProgressive(
        videoId: String,
        url: String,
        json: JSONObject,
        video: JSONObject?,
        hostUrl: String?
    ): Boolean {
        val progressive = JsonUtils.optValue("progressive", json) as? JSONArray
        // A missing or empty "progressive" array returns false.
        if (progressive == null || progressive.length() == 0) return false

        var allThumbs: JSONObject? = null
        var title: String? = null
        if (video != null) {
            allThumbs = video.getJSONObject("thumbs")
            title = video.getString("title").toString()
        }

        var found = false
        for (i in 0 until progressive.length()) {
            val progJson = progressive.getJSONObject(i)
            val resolved = UrlUtils.resolveUrl(videoId, progJson.getString("url"))
            // Already-downloaded entries are skipped one by one, unlike HLS, which returns true at
            // once.
            if (DownloadConfig.isDownloaded(resolved)) continue

            val heightVal = progJson.get("height")
            // "height" as an Int is used as is, and a String such as "720" becomes 720
            // (non-numeric text throws NumberFormatException). Any other type gives 0.
            val height = when (heightVal) {
                is Int -> heightVal
                is String -> heightVal.toInt()
                else -> 0
            }

            val response = HttpClient.fetch(resolved)
            // The response's URL becomes the item URL, while thumbnails, segments and the registry
            // key use the requested resolved URL.
            val streamUrl = response.url
            val headers = response.headers

            // Entries whose response has no Content-Type header are skipped.
            if (!headers.containsKey("Content-Type")) continue
            val mime = DownloadConfig.extensionFor(streamUrl, headers["Content-Type"].toString())
                ?: continue

            // The length stays 0 when the header is missing, empty or not a number.
            var contentLength = 0L
            if (headers.containsKey("Content-Length")) {
                val lengths = headers["Content-Length"]!!
                if (lengths.isNotEmpty()) {
                    try {
                        contentLength = lengths[0].toLong()
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                }
            }

            val item = DownloadItem()
            item.height = height
            item.url = streamUrl
            item.contentLength = contentLength
            item.id = UUID.randomUUID().toString()
            item.mimeType = mime
            if (title != null) item.title = title
            item.referrer = url
            if (hostUrl != null) {
                DownloadConfig.referrers[streamUrl] = hostUrl
            }
            if (allThumbs != null) {
                val firstKey = allThumbs.keys().next().toString()
                val thumbnail = allThumbs.get(firstKey).toString()
                item.thumbnail = thumbnail
                ImageStorage.thumbnails[resolved] = thumbnail
            }
            if (!title.isNullOrEmpty()) {
                DownloadConfig.applyTitle(item, title, null)
            }
            val displayName = item.fileName ?: UrlUtils.getLastPathSegment(resolved)
            item.segments = DownloadManager.collectStreams(resolved, displayName, DownloadSource.SNIFFER, false)
            DownloadConfig.addItem(item, resolved, hostUrl)
            // found turns true once any entry is added; skipped entries leave it unchanged.
            found = true
        }
        return found
    }

    /**
     * Main entry point. Fetches the JSON for a video ID and resolves all streams.
     */
    suspend fun resolveUrl(videoId: String, hostUrl: String?): Boolean {
        // A null host fails before any parsing or fetching.
        if (hostUrl == null) return false

        // Only the part before the first "?" counts; with no "?" the whole id is the name part.
        val namePart = videoId.indexOf("?").let {
            if (it != -1) videoId.substring(0, it) else videoId
        }
        val slashIndex = namePart.indexOf("/")

        // For "abc/def?x" the name part is "abc/def" with the slash at 3, so it goes on to fetch.
        // "abc" or "abc/" instead posts UrlTitle and returns true with no fetch.
        if (slashIndex == -1 || namePart.length <= slashIndex + 1) {
            b_2.v(UrlTitle::class.java.name).e(UrlTitle(hostUrl, null))
            return true
        }

        try {
            val response = HttpClient.fetchResponse(videoId, hostUrl)
            // A status of 300 or more, or an empty body, returns false.
            if (response.code >= 300 || response.body.isEmpty()) return false
            val json = JSONObject(response.body)
            val video = JsonUtils.optValue("video", json) as? JSONObject

            // The name part serves as the video id and the full id as the referrer URL.
            if (resolveHls(namePart, videoId, json, video, hostUrl)) {
                // HLS found
            } else if (!resolveProgressive(namePart, videoId, json, video, hostUrl)) {
                return false
            }
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Exception) {
            return false
        }

        b_2.v(UrlTitle::class.java.name).e(UrlTitle(hostUrl, null))
        return true
    }
}

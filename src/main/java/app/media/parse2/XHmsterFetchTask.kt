/*
 * Builds one download item from a page's JSON, taking title and thumbnail from videoEntity and the
 * stream URL from the hls object. The stream URL is fetched so that both the original and the
 * redirected URL can be checked against seenUrls. The format is derived from the response
 * Content-Type, and the item is registered along with its thumbnail and page mapping. A segment
 * list is fetched only for m3u8 items, and the item is then offered to tryAdd. Any exception is
 * printed and swallowed.
 */
package app.media.parse2

import androidx.appcompat.app.b_2
import app.actions.DownloadManager
import app.browser.HttpClient
import app.browser.ImageStorage
import app.browser.UrlUtils.getLastPathSegment
import app.browser2.DownloadSource
import app.download.UrlTitle
import org.json.JSONObject
import java.util.UUID

internal suspend fun xhmsterFetch(json: String, pageUrl: String) {
    try {
        val root = JSONObject(json)
        val base = root.getJSONObject("videoEntity")
        val hlsElement = root.opt("hls")
        // opt returns whatever the key holds; a missing key or a non-object value ends the job
        // with nothing registered.
        val hlsObj: JSONObject? = if (hlsElement is JSONObject) hlsElement else null
        if (hlsObj == null) return
        // The h264 variant is preferred, av1 is used only when h264 is absent, and if neither
        // exists the job ends.
        val variant = when {
            hlsObj.has("h264") -> hlsObj.getJSONObject("h264")
            hlsObj.has("av1") -> hlsObj.getJSONObject("av1")
            else -> return
        }
        val sourceUrl = variant.getString("url")
        if (DownloadConfig.seenUrls.containsKey(sourceUrl)) return
        val resolved = HttpClient.fetch(sourceUrl)
        val finalUrl = resolved.url
        // Checked again because a new source URL can redirect to a video that is already known.
        if (DownloadConfig.seenUrls.containsKey(finalUrl)) return
        val format = DownloadConfig.formatFor(
            finalUrl,
            resolved.headers.get("Content-Type").toString()
        ) ?: return
        val item = DownloadItem()
        item.url = finalUrl
        val token = UUID.randomUUID().toString()
        item.uuid = token
        item.thumbnailUrl = base.getString("thumbBig")
        item.title = base.getString("title")
        item.format = format
        item.pageUrl = pageUrl
        item.thumbnailUrl?.let { thumb ->
            ImageStorage.uriByUrl.put(finalUrl, thumb)
        }
        DownloadConfig.register(item, item.title, null)
        DownloadConfig.pageByVideoUrl.put(finalUrl, pageUrl)
        // Only HLS items get a segment list; items in other formats are added with their segments
        // left untouched.
        if (item.format == "m3u8") {
            val streamUrl = item.streamUrl ?: getLastPathSegment(finalUrl)
            item.segments = DownloadManager.scope.fetchSegments(
                finalUrl,
                streamUrl,
                DownloadSource.SNIFFER,
                false
            )
        }
        val wasAdded = DownloadConfig.tryAdd(item, finalUrl, pageUrl)
        // The UrlTitle for the page is built only when tryAdd reports that the item was newly
        // added.
        if (wasAdded) {
            b_2
                .v(
                    UrlTitle::class.java
                        .name
                )
                .e(
                    UrlTitle(
                        pageUrl,
                        null
                    )
                )
        }
    } catch (err: Exception) {
        err.printStackTrace()
    }
}

/*
 * Turns the JSON describing a sniffed video tag into an HLS download item and registers it, unless
 * the page is blocked or the source URL is already in DownloadConfig.seenUrls. The function builds
 * the DownloadItem and records its thumbnail and source page. It then fetches the segment list
 * through DownloadManager.scope, and only after that offers the item to DownloadConfig.tryAdd.
 * Parse and network failures are printed and swallowed, while coroutine cancellation is rethrown.
 */
package app.media.parse2

import androidx.appcompat.app.b_2
import app.actions.DownloadManager
import app.browser.ImageStorage
import app.browser.UrlUtils.getLastPathSegment
import app.browser2.DownloadSource
import app.browser2.UrlUtils
import app.download.UrlTitle
import org.json.JSONObject
import java.util.UUID

internal suspend fun parseVideoJob(pageUrl: String, json: String) {
    if (UrlUtils.isBlockedUrl(pageUrl)) return
    try {
        val obj = JSONObject(json)
        val src = obj.getString("videoTagSrc") ?: return
        // Checked before any other work, so a video that is already known is neither fetched nor
        // registered again.
        if (DownloadConfig.seenUrls.containsKey(src)) return
        val item = DownloadItem()
        item.url = src
        val label = UUID.randomUUID().toString()
        item.title = obj.getString("title").replace("\n", "").trim()
        val thumb = obj.getString("thumbnail")
        item.thumbnailUrl = thumb
        item.pageUrl = pageUrl
        item.uuid = label
        // The format is fixed to m3u8 here rather than derived from a response header as the other
        // fetchers do.
        item.format = "m3u8"
        thumb?.let { ImageStorage.uriByUrl.put(src, it) }
        DownloadConfig.register(item, item.title, null)
        val streamUrl = item.streamUrl ?: getLastPathSegment(src)
        DownloadConfig.pageByVideoUrl.put(src, pageUrl)
        // Segments are fetched before tryAdd, so the item already holds its segment list when it
        // is added.
        item.segments = DownloadManager.scope.fetchSegments(
            src, streamUrl, DownloadSource.SNIFFER, false
        )
        val wasAdded = DownloadConfig.tryAdd(item, src, pageUrl)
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
    } catch (e: kotlin.coroutines.cancellation.CancellationException) {
        // Rethrown so that cancelling the coroutine is not swallowed by the generic catch below.
        throw e
    } catch (exc: Exception) {
        exc.printStackTrace()
    }
}

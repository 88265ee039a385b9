/*
 * Turns a JSON array of video variants from one page into a single group of download items. Each
 * entry whose video_url is unseen is fetched to learn its redirected URL and its format from
 * Content-Type. It then becomes an item with a size, title, thumbnail and height-based quality,
 * and is registered. After the loop, the first collected item heads the group and carries all
 * items as segments. The group goes to tryAdd under the redirected form of the first unseen URL.
 * Failures are printed; cancellation is rethrown.
 */
package app.media.parse2

import androidx.appcompat.app.b_2
import app.browser.HttpClient
import app.browser.ImageStorage
import app.browser2.UrlUtils
import app.download.UrlTitle
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

internal suspend fun tnaflixFetch(pageUrl: String, json: String) {
    if (UrlUtils.isBlockedUrl(pageUrl)) return
    try {
        val array = JSONArray(json)
        val items = ArrayList<DownloadItem>()
        // First resolved URL not seen yet; the whole group is registered under it
        val firstCandidate = run<String?> {
            var result: String? = null
            val length = array.length()
            for (idx in 0..<length) {
                val obj = array.get(idx) as JSONObject
                val src = obj.getString("video_url") ?: continue
                if (DownloadConfig.seenUrls.containsKey(src)) continue
                // The request is made so that the URL after redirects (resp.url), not the raw
                // video_url, is checked against seenUrls and stored.
                val resp = HttpClient.fetch(src)
                val finalUrl = resp.url
                if (DownloadConfig.seenUrls.containsKey(finalUrl)) continue
                if (result == null) {
                    result = finalUrl
                }
                // An entry whose URL and Content-Type yield no format is skipped, and no item is
                // created for it.
                val format = DownloadConfig.formatFor(
                    finalUrl,
                    resp.headers.get("Content-Type").toString()
                ) ?: continue
                val item = DownloadItem()
                // The size is read only when the header list is non-empty; an unparsable value is
                // printed and leaves contentLength unset.
                if (resp.headers.containsKey("Content-Length") && resp.headers.get("Content-Length")!!.size > 0) {
                    try {
                        val parsed = resp.headers.get("Content-Length")!!.get(0) as String
                        item.contentLength = parsed.toLong()
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                }
                item.url = finalUrl
                val uuid = UUID.randomUUID()
                    .toString()
                item.title = obj.getString("video_title")
                val thumbUrl = obj.getString("image_url")
                item.thumbnailUrl = thumbUrl
                item.pageUrl = pageUrl
                item.uuid = uuid
                item.format = format
                thumbUrl?.let { thumb ->
                    ImageStorage.uriByUrl.put(finalUrl, thumb)
                }
                val heightStr = obj.getString("height")
                // A height such as "720" gives qualityIndex 720; a non-numeric height throws
                // NumberFormatException, which the outer catch handles, and that abandons the
                // whole group.
                item.qualityIndex = heightStr.toInt()
                val targetPage = item.title
                DownloadConfig.register(item, targetPage, null)
                items.add(item)
            }
            result
        } ?: return
        if (DownloadConfig.seenUrls.containsKey(firstCandidate)) return
        // The candidate is fetched a second time, and its redirected URL becomes the key for
        // tryAdd and pageByVideoUrl.
        val resp1 = HttpClient.fetch(firstCandidate)
        val canonicalFirst = resp1.url
        // The head item's segments list includes the head item itself.
        val head = items[0]
        head.segments = items
        val wasNew = DownloadConfig.tryAdd(head, canonicalFirst, pageUrl)
        if (wasNew) {
            // Here the page mapping is recorded only for a new group, whereas the single-video
            // fetchers record it before adding.
            DownloadConfig.pageByVideoUrl.put(canonicalFirst, pageUrl)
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

/*
 * Builds download items from a playlist JSON string nested in the page data, one per source not
 * already known to VideoStore. Each source URL is fetched, its Content-Length gives the size and
 * its numeric label the quality, and the item is registered. The first surviving item becomes the
 * parent holding the whole list and is saved under a refetched URL. A UrlTitle event is posted
 * only after that save succeeds.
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
suspend fun resolvePlaylist(pageUrl: String, jsonData: String) {
    val pageAtLoad = VideoWebViewClient.pageStartCount
    if (UrlFilter.isBlockedUrl(pageUrl)) return
    try {
        val data = JSONObject(jsonData)
        val thumbnail = data.getString("thumbnail_url")
        val title = data.getString("title")

        if (!data.has("playlist")) return

        val playlistStr = data.getString("playlist")
        // The playlist field holds JSON text, so it is parsed a second time to reach sources.
        val sources = JSONObject(playlistStr).getJSONArray("sources")

        val subItems = ArrayList<DownloadItem>()
        var primaryUrl: String? = null

        fun processSource(source: JSONObject) {
            val url = source.getString("file") ?: return
            // Returns here leave only this local function and skip the source; the known-URL check
            // runs both before and after fetching.
            if (VideoStore.knownUrls.containsKey(url)) return
            val (fetchedUrl, headers) = HttpClient.fetch(url, HashMap<String, String>())
            if (VideoStore.knownUrls.containsKey(fetchedUrl)) return
            // The first source to pass both checks sets primaryUrl, and it is also subItems[0],
            // since both happen in the same call.
            if (primaryUrl == null) primaryUrl = fetchedUrl
            val type = source.getString("type")

            val downloadItem = DownloadItem()
            if (headers.containsKey("Content-Length")) {
                val lengths = headers["Content-Length"]!!
                if (lengths.isNotEmpty()) {
                    try { downloadItem.size = headers["Content-Length"]!![0].toLong() }
                    catch (e: NumberFormatException) { e.printStackTrace() }
                }
            }
            downloadItem.url = fetchedUrl
            val uniqueId = UUID.randomUUID().toString()
            downloadItem.title = title
            downloadItem.thumbnail = thumbnail
            downloadItem.pageUrl = pageUrl
            downloadItem.id = uniqueId
            downloadItem.type = type

            if (thumbnail != null) ImageStorage.thumbnails.put(fetchedUrl, thumbnail)

            val quality = source.getString("label")
            // A label that is not numeric leaves the item's quality unset; the source is still
            // kept.
            quality.toIntOrNull()?.let { downloadItem.quality = it }

            VideoStore.register(downloadItem, downloadItem.title, type)
            subItems.add(downloadItem)
        }

        for (i in 0 until sources.length()) processSource(sources.get(i) as JSONObject)

        val firstUrl = primaryUrl ?: return
        if (VideoStore.knownUrls.containsKey(firstUrl)) return
        val (urlForIntent, _) = HttpClient.fetch(firstUrl, HashMap<String, String>())

        // The parent is subItems[0] itself, so its own subItems list includes it.
        val primary = subItems[0].apply { this.subItems = subItems }
        val validData = VideoStore.save(primary, urlForIntent, pageUrl)
        if (!validData) return

        VideoStore.pageUrls.put(urlForIntent, pageUrl)

        VideoStore.saveJson(urlForIntent, "{}")
    } catch (e: kotlin.coroutines.cancellation.CancellationException) {
        // Cancellation is rethrown so the generic catch below does not swallow it.
        throw e
    } catch (e: Exception) { e.printStackTrace(); return }

    // Reached only when the try block finished without returning; a failure to post is only
    // printed.
    try {
        b_2.v(UrlTitle::class.java.name)
            .post(UrlTitle(pageUrl, null))
    } catch (ex: Exception) { ex.printStackTrace() }
}

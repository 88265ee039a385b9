package app.media.parse2

import org.json.JSONObject

/**
 * A video page's player setup as its script reports it: "high" / "low" (mp4) and "hls" (m3u8)
 * URLs, "thumb" and "title". The high-quality mp4 is listed, else the low one, else the stream.
 */
suspend fun EprnerFetchTask(json: String, pageUrl: String) {
    try {
        val root = JSONObject(json)
        val mp4 = listOf("high", "low").map { root.optString(it) }.firstOrNull { it.isNotEmpty() }
        val url = mp4 ?: root.optString("hls").ifEmpty { return }
        val item = DownloadConfig.createItem(pageUrl, url, root.optString("thumb").ifEmpty { null }, if (mp4 != null) "mp4" else "m3u8") ?: return
        DownloadConfig.applyTitle(item, root.optString("title").ifEmpty { null }, item.format)
        DownloadConfig.startDownload(item, url, null)
    } catch (e: kotlin.coroutines.cancellation.CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

package app.media.parse2

import org.json.JSONArray
import org.json.JSONObject

/**
 * A tweet's video as the page script reports it: its "variants" (url, content_type, bitrate; or the
 * array alone), "thumbnail" and "title". The mp4 of the highest bitrate is listed, else the stream.
 */
suspend fun TwitterFetchTask(pageUrl: String, json: String) {
    try {
        val root = json.trim().let { if (it.startsWith("[")) JSONObject().put("variants", JSONArray(it)) else JSONObject(it) }
        val variants = root.getJSONArray("variants")
        var best: JSONObject? = null
        for (i in 0 until variants.length()) {
            val v = variants.getJSONObject(i)
            val mp4 = v.optString("content_type").contains("mp4")
            val bestMp4 = best?.optString("content_type")?.contains("mp4") == true
            if (best == null || (mp4 && !bestMp4) || (mp4 == bestMp4 && v.optLong("bitrate") > best.optLong("bitrate"))) best = v
        }
        val url = best?.optString("url")?.takeIf { it.isNotEmpty() } ?: return
        DownloadConfig.addMedia(pageUrl, url, root.optString("thumbnail").ifEmpty { null }, root.optString("title").ifEmpty { null })
    } catch (e: kotlin.coroutines.cancellation.CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

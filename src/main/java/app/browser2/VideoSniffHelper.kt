package app.browser2

import app.browser.HttpClient
import app.media.parse2.DownloadConfig
import org.json.JSONObject

/** Site rules of the page sniffer that need a request of their own (Dailymotion) or none (plain mp4). */
object VideoSniffHelper {
    private val dailymotionVideoId = Regex("dailymotion\\.com/(?:embed/)?video/([a-zA-Z0-9]+)")

    /** A request of a Dailymotion page: the player's metadata call names the HLS stream. */
    fun fetchDailymotionMetadata(url: String, pageUrl: String) {
        if (url.contains("/player/metadata/video/")) listStream(url, pageUrl)
    }

    /** A Dailymotion video page: its metadata is fetched and the stream listed under the page. */
    fun resolveDailymotionUrl(pageUrl: String) {
        val id = dailymotionVideoId.find(pageUrl)?.groupValues?.get(1) ?: return
        listStream("https://www.dailymotion.com/player/metadata/video/$id", pageUrl)
    }

    /** An mp4 the page loads is listed as it is. */
    fun sniffMp4Video(url: String, pageUrl: String?) = DownloadConfig.addVideo(url, pageUrl)

    private fun listStream(metadataUrl: String, pageUrl: String) {
        val body = runCatching { HttpClient.fetch(metadataUrl, mapOf("Referer" to pageUrl)).body }.getOrNull() ?: return
        val auto = runCatching {
            JSONObject(body).getJSONObject("qualities").getJSONArray("auto").getJSONObject(0).getString("url")
        }.getOrNull() ?: return
        DownloadConfig.addVideo(auto, pageUrl)
    }
}

package extractors

import app.browser.HttpClient
import app.media.parse2.DownloadConfig

/** The site's "videoplaylist" response lists the stream URLs; each m3u8/mp4 in it is listed. */
object LiaoningSniffer {
    private val mediaUrl = Regex("https?:[^\"'\\s]+?\\.(?:m3u8|mp4)[^\"'\\s]*")

    fun sniff(url: String, pageUrl: String, headers: Map<String, String>?): Boolean {
        val body = runCatching { HttpClient.fetch(url, headers).body }.getOrNull() ?: return false
        val found = mediaUrl.findAll(body.replace("\\/", "/")).map { it.value }.toSet()
        found.forEach { DownloadConfig.addVideo(it, pageUrl) }
        return found.isNotEmpty()
    }
}

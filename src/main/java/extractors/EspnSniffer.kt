package extractors

import app.browser.UrlUtils
import app.media.parse2.DownloadConfig

/** ESPN pages: the HLS playlists and mp4 files the player requests are listed under the page. */
object EspnSniffer {
    fun sniff(url: String, pageUrl: String) {
        if (UrlUtils.isM3u8Url(url) || UrlUtils.getFileExtension(UrlUtils.getLastPathSegment(url)) == "mp4") {
            DownloadConfig.addVideo(url, pageUrl)
        }
    }
}

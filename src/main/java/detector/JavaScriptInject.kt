package detector

import app.media.parse2.DownloadConfig
import app.media.parse2.DownloadItem

/**
 * The browser tab's view of the page detector: what was detected on the page (kept in
 * DownloadConfig) and the sites where downloads are blocked (host keywords and, at the same index,
 * the name shown for each; readers and writers hold [lock]).
 */
object JavaScriptInject {
    @JvmField val lock = Any()
    @JvmField val blockedKeywords = ArrayList<String>()
    @JvmField val blockedNames = ArrayList<String>()

    val detectedUrls: MutableList<String> get() = DownloadConfig.detectedUrls
    val detectedItems: MutableList<DownloadItem> get() = DownloadConfig.detectedMedia

    fun getMediaList(pageUrl: String?): List<DownloadItem> = DownloadConfig.getMediaList(pageUrl)

    fun clearDetected() = DownloadConfig.reset()
}

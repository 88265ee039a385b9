package parsers

import app.media.parse2.DownloadConfig

/** Douyin video requests: the play address itself is the file (no extension in its path). */
object DouyinSniffer {
    fun parse(url: String, pageUrl: String?, @Suppress("UNUSED_PARAMETER") headers: Map<String, String>?): Boolean {
        if (!url.contains("/play") && !url.contains("video_id=")) return false
        val item = DownloadConfig.createItem(url, pageUrl ?: "", "mp4") ?: return true
        if (DownloadConfig.tryAdd(item, url, pageUrl)) DownloadConfig.notifyChanged()
        return true
    }
}

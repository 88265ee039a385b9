package actions

import app.media.parse2.DownloadConfig

/** Streams seen while a page plays: each playlist is listed once under its page. */
object DownloadManager {
    @JvmField val monitor = Monitor()

    class Monitor {
        private val seen = HashSet<String>()

        fun watch(url: String, pageUrl: String, isPlaylist: Boolean) {
            if (!isPlaylist || !synchronized(seen) { seen.add(url) }) return
            DownloadConfig.addVideo(url, pageUrl)
        }
    }
}

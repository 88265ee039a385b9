package tracker

import app.actions.CacheManager

/** The running m3u8 segment groups, by download url. */
object DownloadTracker {
    /** Stops what still runs of the stream downloaded from [url]. */
    fun remove(url: String?) = CacheManager.removeTask(url)
}

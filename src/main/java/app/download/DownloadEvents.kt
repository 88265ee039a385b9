package app.download

/** A download was started (the browser shows its interstitial, the guide hides its prompt). */
class DownloadEvent

/** The download list is to be reloaded. */
class DownloadRefreshEvent

/** A download row (url, file name) was removed. */
class DownloadRemovedEvent(val url: String?, val name: String?)

/** A file download ended in an error. */
class DownloadFailedEvent(val url: String?, val name: String?)

/** An m3u8 download changed state (paused or failed). */
class DownloadStateEvent(val url: String?, val name: String?)

/** A dialog asks the web tab to start the download of fileName. */
class StartDownloadEvent(private val fileName: String?) {
    fun getFileName(): String? = fileName
}

/** An m3u8 download was remuxed: its url, original name, the mp4's path and its name. */
class DownloadFinishedEvent(val url: String?, val originName: String?, val path: String?, val name: String?)

/** The insert ad before a download is to be shown; fileName names the placement. */
class InsertAdPendingEvent(private val fileName: String?) {
    fun getFileName(): String? = fileName
}

/** A media url was detected in a page request. */
class DetectedUrlEvent

/** An item was added after the ads were initialised. */
class ItemAddedEvent

// The same events under the names other callers use.
typealias AdConfigEvent = events.ThemeChangedEvent
typealias PageChangedEvent = events.VipStateEvent
typealias NativeAdEvent = events.ClearDataEvent
typealias VideoSniffedEvent = UrlTitle
typealias DownloadRequest = UrlEntry

package bus

// Bus channels the download guide listens to; each is the channel its poster writes to.

/** A download failed (its file name). */
typealias TaskEvent = app.download.FileNameHolder

/** An ad placement's event. */
typealias StatusEvent = app.download.DownloadPlacement

/** A native ad may be loaded now. */
typealias RefreshEvent = events.DownloadCompleted

/** An interstitial closed (its placement). */
typealias ResultEvent = app.download.PlacementRef

package store

/** The detected media, by page. */
typealias VideoStore = app.media.parse2.DownloadConfig

package app.actions

/** DownloadUtils under the name some callers use. */
typealias DownloadHelper = DownloadUtils

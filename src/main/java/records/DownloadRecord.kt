package records

/** A row of download_file_bean. */
typealias DownloadRecord = app.bookmark.PlaybackSettings

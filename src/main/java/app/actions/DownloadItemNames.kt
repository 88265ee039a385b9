package app.actions

import app.media.parse2.DownloadItem

// Detected-item fields under the names the save and resolve actions use.
/** The chosen variant of a row with variants. */
val DownloadItem.selectedIndex: Int get() = resolutionIndex

/** The thumbnail, once saved locally its file path. */
var DownloadItem.thumbnailPath: String?
    get() = thumbnailUrl
    set(value) { thumbnailUrl = value }

package app.detect.dialog

import app.media.parse2.DownloadItem

/** A detected video row: the parse2 DownloadItem under the names the dialog code uses. */
typealias DetectedItem = DownloadItem

/** Download state of the row (0 new, 3 downloading, 4 done). */
var DownloadItem.status: Int
    get() = lastIndex
    set(value) { lastIndex = value }

/** The row is ticked for download. */
var DownloadItem.selected: Boolean
    get() = isPlayable
    set(value) { isPlayable = value }

var DownloadItem.isChecked: Boolean
    get() = isPlayable
    set(value) { isPlayable = value }

/** Download progress in percent. */
var DownloadItem.progress: Int
    get() = position
    set(value) { position = value }

var DownloadItem.state: Int
    get() = lastIndex
    set(value) { lastIndex = value }

/** The stream variants of the row, one per resolution. */
var DownloadItem.resolutions: ArrayList<DownloadItem>?
    get() = segments
    set(value) { segments = value }

val DownloadItem.fallbackTitle: String
    get() = name ?: ""

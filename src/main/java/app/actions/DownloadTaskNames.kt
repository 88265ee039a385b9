package app.actions

import app.bookmark.PlaybackSettings
import app.bookmark.SimpleRecord

/** The download row's columns under the setter names the download actions call. */
fun PlaybackSettings.setUrl(value: String) { url = value }
fun PlaybackSettings.setFilePath(value: String) { path = value }
fun PlaybackSettings.setExtension(value: String?) { summary = value ?: "" }

/** An icon_list_item row's icon url. */
val SimpleRecord.thumbnail: String get() = title

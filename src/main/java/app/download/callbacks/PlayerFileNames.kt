package app.download.callbacks

import app.bookmark.PlaybackSettings
import app.playlist.FilePropertyDialog

// The player tab reads the download row's columns under these names.
val PlaybackSettings.filePath: String get() = subtitle
val PlaybackSettings.fileLength: Long get() = contentLength

/** Fills the property dialog with a file's name, path and size. */
fun FilePropertyDialog.setFileInfo(name: String, path: String, size: Long) {
    this.name = name
    this.path = path
    this.size = size
}

/** The progress dialog of the tab's file actions. */
val com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment.dialog get() = loadingDialog

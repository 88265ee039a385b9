package app.actions

import app.bookmark.menu.DownloadCompleteDialog

/** The finished file fills the dialog: its path arms the play button, its name is shown. */
fun DownloadCompleteDialog.setFileName(path: String) {
    title = path
}

fun DownloadCompleteDialog.setStatus(name: String) {
    buttonText = name
}

fun DownloadCompleteDialog.setupFileActions() = setupPlayButton()

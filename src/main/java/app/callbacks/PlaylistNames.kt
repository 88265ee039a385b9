package app.callbacks

import app.playlist.PlaylistDialog

/** The playlist dialog's default tab. */
val PlaylistDialog.Companion.DEFAULT_VALUE: String get() = PlaylistDialog.TAB_PLAYLIST

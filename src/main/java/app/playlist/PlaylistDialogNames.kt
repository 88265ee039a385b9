package app.playlist

/** The list adapter under the getter name the click listener calls. */
fun PlaylistDialog.getAdapter(): PlaylistAdapter = adapter

package app.json

/** A duration in ms as mm:ss, or hh:mm:ss from an hour on. */
fun JsonUtils.formatDuration(millis: Long): String = app.playlist.PlaylistAdapter.formatDuration(millis)

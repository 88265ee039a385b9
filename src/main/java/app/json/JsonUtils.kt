package app.json

import app.playlist.PlaylistAdapter

object JsonUtils {
    /** mm:ss, or hh:mm:ss from an hour up. */
    fun formatDuration(durationMillis: Long): String = PlaylistAdapter.formatDuration(durationMillis)
}

package app.json

import app.playlist.PlaylistAdapter
import org.json.JSONObject

object JsonUtils {
    /** The value under [key], or null when [json] has none. */
    @JvmStatic
    fun optValue(key: String, json: JSONObject): Any? = json.opt(key)

    /** mm:ss, or hh:mm:ss from an hour up. */
    fun formatDuration(durationMillis: Long): String = PlaylistAdapter.formatDuration(durationMillis)
}

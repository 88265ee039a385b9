package app.json

import org.json.JSONObject
import java.util.Locale

object JsonUtils {
    /** The value under [key] in [json] or, failing that, in the first nested object that has it; else null. */
    @JvmStatic
    fun optValue(key: String, json: JSONObject): Any? = json.opt(key)
        ?: json.keys().asSequence().mapNotNull { (json.opt(it) as? JSONObject)?.let { o -> optValue(key, o) } }.firstOrNull()

    /** mm:ss, or hh:mm:ss from an hour up (3725000 gives "01:02:05"). */
    fun formatDuration(durationMillis: Long): String {
        val hours = durationMillis / 3600000
        val minutes = durationMillis % 3600000 / 60000
        val seconds = durationMillis % 60000 / 1000
        return if (hours != 0L) String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }
}

package app.json

import org.json.JSONObject

object JsonUtils {
    /** The value under [key], or null when [json] has none. */
    @JvmStatic
    fun optValue(key: String, json: JSONObject): Any? = json.opt(key)
}

package app.actions

import com.google.gson.reflect.TypeToken

/**
 * The subclass keeps Map<String, String> at runtime so Gson can parse into it.
 */
internal class StringMapTypeToken : TypeToken<Map<String, String>>()

package app.actions

import com.google.gson.reflect.TypeToken

/**
 * The subclass keeps Map<String, String> at runtime so Gson can parse into it.
 */
internal class StringMapTypeToken : TypeToken<Map<String, String>>()

/** The header map's type for Gson, read as [b]. */
class HeaderMapType : TypeToken<Map<String, String>>() {
    val b: java.lang.reflect.Type get() = type
}

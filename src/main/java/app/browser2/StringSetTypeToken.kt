package app.browser2

import com.google.gson.reflect.TypeToken
import java.util.HashSet

class StringSetTypeToken : TypeToken<HashSet<String>>() {
    /** The set's type, for Java callers. */
    @JvmField
    val b: java.lang.reflect.Type = type
}

package app.browser2

import com.google.gson.reflect.TypeToken
import java.util.HashSet

class StringSetTypeToken : TypeToken<HashSet<String>>() {
    /** The token's type, as the Java callers read it. */
    @JvmField val b: java.lang.reflect.Type = type
}

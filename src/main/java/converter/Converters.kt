package converter

import android.graphics.Color
import android.net.Uri

/** Turn a raw JSON value into a field's type; null when it cannot. */
object Converters {
    @JvmField val TO_BOOLEAN: (Any?) -> Any? = { v ->
        when (v) {
            is Boolean -> v
            is Number -> when (v.toInt()) { 0 -> false; 1 -> true; else -> null }
            else -> null
        }
    }
    @JvmField val TO_COLOR: (Any?) -> Any? = { v -> (v as? String)?.let { runCatching { Color.parseColor(it) }.getOrNull() } }
    @JvmField val TO_NUMBER: (Any?) -> Any? = { v -> v as? Number }
    @JvmField val TO_URI: (Any?) -> Any? = { v -> (v as? String)?.let(Uri::parse) }
}

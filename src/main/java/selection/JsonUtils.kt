/*
 * Prefixes transport log tags and passes errors and debug lines to the transport runtime's
 * Logging.
 */
package selection

import com.google.android.datatransport.runtime.logging.Logging

/** Log helpers of the transport uploader. */
object JsonUtils {
    /**
     * For example, tagFor("Uploader") gives "TRuntime.Uploader".
     */
    fun tagFor(tag: String) = "TRuntime.$tag"

    fun error(tag: String, message: String, e: Throwable) = Logging.e(tag, message, e)

    fun debug(tag: String, format: String, arg: Any?) = Logging.d(tag, format, arg)
}

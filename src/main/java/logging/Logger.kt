/*
 * A single-method error reporter with a static logcat helper.
 */
package logging

import android.util.Log

/** Reports errors of a component. */
fun interface Logger {
    fun logError(e: Exception)

    companion object {
        @JvmStatic
        fun error(tag: String, message: String, e: Throwable?) {
            // The throwable may be null, in which case only the message is logged.
            Log.e(tag, message, e)
        }
    }
}

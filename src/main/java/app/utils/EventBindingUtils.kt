/*
 * Static helpers that append text into buffers, pass exceptions and log lines on to other
 * components, and convert between fixed names and small integer codes. The two parsers throw on
 * null or unknown names and never fall back to a default code.
 */
package app.utils

import com.inmobi.media.g2_2
import com.inmobi.media.w5_2
import jobs.SearchBookmarksJob
import kotlin.jvm.internal.Intrinsics

object EventBindingUtils {
    /**
     * Appends segment and then separator to sb, copies all of sb into appendedSequence, and
     * returns a new builder seeded with accumulator; sb keeps the appended text. For example, sb
     * "a", segment "b" and separator "," add "ab," to appendedSequence.
     */
    @JvmStatic
    fun appendToBuffers(
        sb: StringBuilder, segment: String?, separator: String?,
        appendedSequence: StringBuffer, accumulator: String
    ): StringBuilder {
        sb.append(segment)
        sb.append(separator)
        appendedSequence.append(sb.toString())
        return StringBuilder(accumulator)
    }

    @JvmStatic
    fun reportError(throwable: Exception?, callback: w5_2) {
        // The exception is wrapped in g2_2 before being handed to the callback, and a null
        // throwable is passed through to that wrapper as is.
        callback.a(g2_2(throwable))
    }

    @JvmStatic
    fun logMessage(prefix: String?, key: String?) {
        SearchBookmarksJob.log(StringBuilder(prefix).append(key).toString())
    }

    @JvmStatic
    fun requireMessage(message: String?, prefix: String?, throwable: Exception, key: String?) {
        // Throws if message is null, with prefix as the text of the failing expression, and then
        // throws if the throwable's message is null, with key as that text.
        Intrinsics.checkNotNullExpressionValue(message, prefix)
        Intrinsics.checkNotNullExpressionValue(throwable.message, key)
    }

    @JvmStatic
    fun getSourceName(value: Int): String = when (value) {
        1 -> "SOURCE"
        2 -> "TRANSFORMED"
        3 -> "NONE"
        else -> "null"
    }

    @JvmStatic
    fun parseActionType(name: String?): Int {
        if (name == null) {
            throw NullPointerException("Name is null")
        }
        return when (name) {
            "CLICK" -> 1
            "SELECTED" -> 2
            "TEXT_CHANGED" -> 3
            else -> throw IllegalArgumentException(
                "No enum constant com.facebook.appevents.codeless.internal.EventBinding.ActionType.$name"
            )
        }
    }

    @JvmStatic
    fun parseMappingMethod(name: String?): Int {
        if (name == null) {
            throw NullPointerException("Name is null")
        }
        return when (name) {
            "MANUAL" -> 1
            "INFERENCE" -> 2
            else -> throw IllegalArgumentException(
                "No enum constant com.facebook.appevents.codeless.internal.EventBinding.MappingMethod.$name"
            )
        }
    }
}

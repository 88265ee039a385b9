/*
 * Holds stateless helpers that map small integer codes to names or flags, build strings, set text
 * spans, and forward calls to list and JSON-parser objects. Each code-mapping function handles a
 * fixed set of values. For anything else it either returns the text "null" or throws, so callers
 * must pass codes from the same numbering. The string helpers that take a StringBuilder append to
 * it and return its whole contents, so repeated calls on one builder accumulate.
 */
package app.util

import android.content.res.Configuration
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

import com.google.gson.internal.e_2
import enums.IntArrayFactory
import holder.ValueHolder
import lists.ListUtils
import org.json.JSONObject
import parsing.ErrorReporter
import parsing.JsonParser
import app.bookmark.RequestContext
import java.io.File
import java.util.UUID

object ResourceUtils {

    /**
     * Maps token codes 1 to 10 to upper-case names; for example, 6 gives STRING. Any other code,
     * including 0, gives the four-letter string "null" rather than a Kotlin null.
     */
    fun jsonTokenName(tokenType: Int): String {
        val name: String = when (tokenType) {
            1 -> "BEGIN_ARRAY"
            2 -> "END_ARRAY"
            3 -> "BEGIN_OBJECT"
            4 -> "END_OBJECT"
            5 -> "NAME"
            6 -> "STRING"
            7 -> "NUMBER"
            8 -> "BOOLEAN"
            9 -> "NULL"
            10 -> "END_DOCUMENT"
            else -> "null"
        }
        return name
    }

    /**
     * Maps codes 1 to 5 to combine-mode names; for example, 3 gives SUBTRACT. Other codes return
     * the string "null".
     */
    fun combineModeName(mode: Int): String {
        val name: String = when (mode) {
            1 -> "MERGE"
            2 -> "ADD"
            3 -> "SUBTRACT"
            4 -> "INTERSECT"
            5 -> "EXCLUDE_INTERSECTIONS"
            else -> "null"
        }
        return name
    }

    /**
     * This is the reverse of destinationName: "facebook" gives 1 and "messenger" gives 2, and
     * matching is case-sensitive. A null selector throws NullPointerException, and any other text
     * throws IllegalArgumentException with that text in the message.
     */
    fun destinationFromName(selector: String?): Int {
        if (selector == null) {
            throw NullPointerException("Name is null")
        }
        return when (selector) {
            "facebook" -> 1
            "messenger" -> 2
            else -> {
                throw IllegalArgumentException("No enum constant com.facebook.share.model.AppInviteContent.Builder.Destination.$selector")
            }
        }
    }

    /**
     * Only 1 and 2 are valid, so the two destination functions round-trip only within that range.
     * Any other value throws NullPointerException.
     */
    fun destinationName(value: Int): String {
        return when (value) {
            1 -> "facebook"
            2 -> "messenger"
            else -> {
                throw NullPointerException()
            }
        }
    }

    /**
     * Delegates to getConfiguration2, so both functions return the same result for a call.
     */
    fun getConfiguration(): Configuration = getConfiguration2()

    /**
     * Takes the configuration from the resources of the value e_2.m() returns. Nothing is cached
     * here, so each call looks it up again.
     */
    fun getConfiguration2(): Configuration {
        val application = e_2.m()
        return application.resources.configuration
    }

    /**
     * Passes 1 and 2 through unchanged and throws NullPointerException for anything else, which
     * makes it act as a range check.
     */
    fun destinationValue(option: Int): Int {
        return when (option) {
            1 -> 1
            2 -> 2
            else -> {
                throw NullPointerException()
            }
        }
    }

    /**
     * Codes 1 and 2 give false, and codes 3 and 4 give true. Any other code throws
     * NullPointerException.
     */
    fun isLegacyMode(action: Int): Boolean {
        return when (action) {
            1 -> false
            2 -> false
            3 -> true
            4 -> true
            else -> {
                throw NullPointerException()
            }
        }
    }

    /**
     * Codes are 1-based: the value is shifted down by one before matching. So 1 gives CrashReport,
     * 3 gives ThreadCheck, and 4 or any negative value gives Unknown.
     */
    fun crashTypeName(state: Int): String {
        // Values start at 1; 0 is never a valid crash type
        if (state == 0) {
            throw NullPointerException()
        }
        val name: String = when (state - 1) {
            0 -> "CrashReport"
            1 -> "CrashShield"
            2 -> "ThreadCheck"
            else -> "Unknown"
        }
        return name
    }

    /**
     * Codes 2 and 4 give true, and codes 1 and 3 give false. Anything outside 1 to 4 throws
     * NullPointerException.
     */
    fun isEnabledState(eventType: Int): Boolean {
        return when (eventType) {
            1 -> false
            2 -> true
            3 -> false
            4 -> true
            else -> {
                throw NullPointerException()
            }
        }
    }

    /**
     * Codes 4 and 5 count as final and codes 1 to 3 do not. Codes outside 1 to 5 throw
     * NullPointerException.
     */
    fun isFinalState(eventType: Int): Boolean {
        return when (eventType) {
            1, 2, 3 -> false
            4, 5 -> true
            else -> {
                throw NullPointerException()
            }
        }
    }

    /**
     * Passes 18 to IntArrayFactory.create and returns its result unchanged.
     */
    fun _values(): IntArray = IntArrayFactory.create(18)

    // Only checks that the non-null parameters were given; the strings name them
    fun validateParams(
        outState: RequestContext,
        key: String?,
        adProps: ValueHolder,
        placementId: String?,
        maxTimesShown: List<*>,
        maxPulls: String?
    ) {
    }

    /**
     * Only maxTimesShown and index are used. An index outside 0 until size makes the list throw,
     * and a null element throws NullPointerException through the !!.
     */
    fun getListItem(
        outState: RequestContext,
        key: String?,
        adProps: ValueHolder,
        placementId: String?,
        maxTimesShown: List<*>,
        maxPulls: String?,
        index: Int,
        key2: String?
    ): Any {
        val result = maxTimesShown[index]!!
        return result
    }

    /**
     * Appends the int as lower-case hex with no prefix or padding, treating it as unsigned, so 255
     * adds ff and -1 adds ffffffff. The returned text includes whatever sb already held.
     */
    fun appendHex(hex: Int, sb: StringBuilder): String {
        sb.append(Integer.toHexString(hex))
        val result = sb.toString()
        return result
    }

    // A negative index counts back from the end of the list
    fun getFromEnd(list: ArrayList<*>, index: Int): Any? {
        // For index -1 and a list of size 3, this reads position 2. A non-negative index, or one
        // below minus size, throws IndexOutOfBoundsException.
        val index1 = list.size + index
        val result = list[index1]
        return result
    }

    /**
     * Only parser is used. Its result is returned as is, and any exception from parse propagates
     * to the caller.
     */
    fun parseWithParser(
        name: String,
        nameParam: String?,
        json: JSONObject,
        jsonParam: String?,
        parser: JsonParser,
        parserParam: String?
    ): ErrorReporter? {
        return parser.parse()
    }

    /**
     * Returns a random version-4 UUID in its 36-character hyphenated form; tag is not read.
     */
    fun randomUuid(tag: String): String {
        val uuid = UUID.randomUUID().toString()

        return uuid
    }

    /**
     * A null message appends the text "null", following StringBuilder rules, and the returned
     * string includes anything already in sb.
     */
    fun appendErrorMessage(e: Throwable, sb: StringBuilder): String {
        sb.append(e.message)
        val result = sb.toString()
        return result
    }

    /**
     * Joins the two strings with exactly one delimiter character; for example, "a", ':' and "b"
     * give "a:b".
     */
    fun joinWithChar(platform: String, delim: Char, payload: String): String {
        return platform + delim + payload
    }

    /**
     * The int is appended in decimal, so prefix "id", 7 and suffix "x" give "id7x".
     */
    fun concatWithInt(prefix: String, channel: Int, suffix: String): String {
        return StringBuilder().append(prefix).append(channel).append(suffix).toString()
    }

    fun getLastListItem(
        outState: RequestContext,
        key: String?,
        adProps: ValueHolder,
        placementId: String?,
        maxTimesShown: List<*>,
        maxPulls: String?,
        key2: List<*>,
        getData: String?
    ): Any {
        // Uses only key2: it returns ListUtils.last of that list, and the !! throws
        // NullPointerException when that result is null.
        val result = ListUtils.last(key2)!!
        return result
    }

    fun concatWithFile(name: String, dir: File): String {
        // The File is appended through its string form, which is its path, directly after name
        // with no separator.
        return StringBuilder().append(name).append(dir).toString()
    }

    fun concatTwo(name: String, node: String): String {
        return StringBuilder().append(name).append(node).toString()
    }

    fun concatFour(
        card: String,
        phase: String,
        zone: String,
        region: String
    ): String {
        // Joins the four strings in argument order with no separators.
        return StringBuilder().append(card).append(phase).append(zone).append(region).toString()
    }

    /**
     * The list is appended in its toString form, followed by sep, and the builder's whole contents
     * are returned.
     */
    fun appendListAndChar(sb: StringBuilder, className: List<*>, sep: Char): String {
        sb.append(className)
        sb.append(sep)
        return sb.toString()
    }

    fun applyStyleSpan(style: Int, spannableStringBuilder: SpannableStringBuilder, i: Int, i2: Int, i3: Int) {
        // Attaches a StyleSpan with the given style from i to i2, using i3 as the span flags. The
        // builder throws if the range is out of bounds.
        spannableStringBuilder.setSpan(StyleSpan(style), i, i2, i3)
    }

    fun applyUnderlineSpan(
        spannableStringBuilder: SpannableStringBuilder,
        i: Int,
        i2: Int,
        i3: Int
    ) {
        // Same range and flag handling as applyStyleSpan, but it attaches an UnderlineSpan instead
        // of a style.
        spannableStringBuilder.setSpan(UnderlineSpan(), i, i2, i3)
    }

    fun throwClassCast(s: Any?) {
        // Throws ClassCastException whatever s is, so a call never returns normally.
        throw ClassCastException()
    }

    fun checkAndParse(
        name: String,
        nameParam: String?,
        json: JSONObject,
        jsonParam: String?,
        parser: JsonParser,
        parserParam: String?
    ) {
        // Behaves like parseWithParser except that the parser's result is discarded; exceptions
        // from parse still propagate.
        parser.parse()
    }

    // Only checks that the non-null parameters were given; the strings name them
    fun validateJsonArgs(
        name: String,
        nameParam: String?,
        json: JSONObject,
        jsonParam: String?,
        parser: JsonParser,
        parserParam: String?
    ) {
    }
}

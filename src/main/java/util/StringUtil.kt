package util

object StringUtil {
    /** [builder] with [value] and [close] appended, as a string. */
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Int, close: Char): String =
        builder.append(value).append(close).toString()

    /** Never returns: the iterator over [source] cannot remove. */
    @JvmStatic
    fun fail(source: Any?): Nothing =
        throw UnsupportedOperationException("Operation is not supported for $source")
}

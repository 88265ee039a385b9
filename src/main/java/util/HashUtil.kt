package util

object HashUtil {
    /** Appends field then value to out, and starts a new builder with next. */
    @JvmStatic
    fun appendField(field: StringBuilder, value: Int, out: StringBuilder, next: String): StringBuilder {
        out.append(field.append(value).toString())
        return StringBuilder(next)
    }
}

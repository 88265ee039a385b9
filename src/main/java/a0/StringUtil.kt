package a0

object StringUtil {
    /** Throws NullPointerException for a null [value]. */
    @JvmStatic
    fun verify(value: Any?) {
        if (value == null) throw NullPointerException()
    }
}

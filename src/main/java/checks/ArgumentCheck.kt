package checks

object ArgumentCheck {
    /** Throws NullPointerException for a null argument. */
    @JvmStatic
    fun verify(value: Any?) {
        if (value == null) throw NullPointerException()
    }
}

package checks

object TypeCheck {
    /** Fails unless [value] is set. */
    fun verify(value: Any?) {
        requireNotNull(value)
    }
}

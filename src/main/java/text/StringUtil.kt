package text

object StringUtil {
    /** The value's class and identity, for error messages. */
    @JvmStatic fun inspect(value: Any?): String =
        if (value == null) "null" else "${value.javaClass.simpleName}@${Integer.toHexString(System.identityHashCode(value))}"
}

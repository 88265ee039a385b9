package strings

object StringUtil {
    /** [builder] with [id] and [suffix] appended, as a string (e.g. "12345.png"). */
    @JvmStatic
    fun buildFileName(builder: StringBuilder, id: Int, suffix: String): String = builder.append(id).append(suffix).toString()
}

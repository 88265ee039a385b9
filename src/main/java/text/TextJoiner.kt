package text

/** Joins parts with [separator]; [kind] 0 joins every part as text. */
class TextJoiner(private val separator: String, private val kind: Int) {
    fun join(parts: Iterable<*>): String = parts.joinToString(separator)
}

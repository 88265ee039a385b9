/*
 * Each helper forwards to the matching Kotlin standard library call.
 */
package lists

/** Collection helpers that callers reach through one name. */
object ListUtils {
    @JvmStatic fun <T> toList(items: Iterable<T>): List<T> = items.toList()
    /**
     * Always copies into a new ArrayList.
     */
    @JvmStatic fun <T> toArrayList(items: Collection<T>): ArrayList<T> = ArrayList(items)
    /**
     * Throws NoSuchElementException on an empty iterable, as last does on an empty list.
     */
    @JvmStatic fun <T> first(items: Iterable<T>): T = items.first()
    @JvmStatic fun <T> last(items: List<T>): T = items.last()
    /**
     * Returns null for a null list, an empty list, or a list with more than one element.
     */
    @JvmStatic fun <T> singleOrNull(items: List<T>?): T? = items?.singleOrNull()
    @JvmStatic fun contains(items: Collection<*>, element: Any?): Boolean = items.contains(element)
    @JvmStatic fun joinToString(items: Iterable<*>, separator: String, prefix: String, postfix: String): String =
        items.joinToString(separator, prefix, postfix)
}

/*
 * toSet keeps each element once, in the order first seen.
 */
package collections

object ListUtils {
    @JvmStatic fun <T> toSet(items: Iterable<T>): Set<T> = items.toSet()
}

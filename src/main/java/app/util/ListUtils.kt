/*
 * Returns a list's last element, or null when it is empty.
 */
package app.util

object ListUtils {
    @JvmStatic
    fun <T> lastOrNull(items: List<T>): T? = items.lastOrNull()
}

/*
 * Hands out a value of type T through its one method, get.
 */
package ri

fun interface ProviderRef<T> {
    fun get(): T
}

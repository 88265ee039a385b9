/*
 * A source that hands out a value of type T when asked.
 */
package h

fun interface Provider<T> {
    fun get(): T
}

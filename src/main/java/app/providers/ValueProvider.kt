/*
 * A function interface that supplies a value of T each time get is called.
 */
package app.providers

fun interface ValueProvider<T> {
    fun get(): T
}

/*
 * A component that can be told to close.
 */
package kg

fun interface ComponentCloser {
    fun close()
}

/*
 * A functional interface, so a Kotlin lambda can supply onCancel.
 */
package cancellation

fun interface CancelListener {
    fun onCancel()
}

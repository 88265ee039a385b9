/*
 * Runs an optional callback when invoked; mode 0 skips a null callback, while every other mode
 * calls it directly.
 */
package app.browser

class DeniedCallback(
    val mode: Int,
    val callback: (() -> Unit)?
) : Function0<Unit> {

    override fun invoke() {
        when (mode) {
            0 -> {
                callback?.invoke()
            }

            1 -> {
                callback!!.invoke()
            }

            else -> {
                callback!!.invoke()
            }
        }
    }
}

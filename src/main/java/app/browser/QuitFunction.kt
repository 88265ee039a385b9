/*
 * Runs whatever QuitDialogHelper.quitAction holds when invoked, and does nothing while it is null.
 */
package app.browser

class QuitFunction : () -> Unit {
    override fun invoke() {
        quit()
    }

    fun quit() {
        QuitDialogHelper.quitAction?.invoke()
    }
}

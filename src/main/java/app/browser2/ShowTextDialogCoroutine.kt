/*
 * Waits 100 ms, then shows a ClipboardDialog with the given text. A UrlCallback built for that
 * text receives the dialog's result, and the dialog is registered with the owner.
 */
package app.browser2

import app.dialog2.ClipboardDialog

class ShowTextDialogCoroutine(
    private val owner: BrowserController,
    private val text: String
) {
    suspend fun show() {
        kotlinx.coroutines.delay(100L)
        val dialog = ClipboardDialog()
        dialog.message = text
        val confirmAction = UrlCallback(owner, text, 1)
        dialog.onResult = confirmAction
        dialog.show(owner.activity.supportFragmentManager)
        owner.setDialog(dialog)
    }
}

/*
 * Waits 100 ms, then shows a NoClipboardDialog on the owner's activity and registers it through
 * setDialog.
 */
package app.browser2

import app.dialog2.NoClipboardDialog

class ShowFragmentCoroutine(
    private val owner: BrowserController
) {
    suspend fun show() {
        kotlinx.coroutines.delay(100L)
        val dialog = NoClipboardDialog()
        dialog.show(owner.activity.supportFragmentManager)
        owner.setDialog(dialog)
    }
}

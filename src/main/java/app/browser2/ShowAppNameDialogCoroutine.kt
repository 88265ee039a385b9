/*
 * After a 100 ms pause, shows a DetectLinkDialog with the text as its description and appName as
 * its link. A FileActionLambda is its callback, and the dialog is registered with the owner
 * through setDialog.
 */
package app.browser2

import app.dialog2.DetectLinkDialog
import com.video.player.easy.downloader.ui.file.FileActionLambda

class ShowAppNameDialogCoroutine(
    private val owner: BrowserController,
    private val text: String,
    private val appName: String
) {
    suspend fun show() {
        kotlinx.coroutines.delay(100L)
        val dialog = DetectLinkDialog()
        dialog.desc = text
        dialog.link = appName
        val confirmAction = FileActionLambda(owner, appName, text, 2)
        dialog.callback = confirmAction
        dialog.show(owner.activity.supportFragmentManager)
        owner.setDialog(dialog)
    }
}

/*
 * Acts as a zero-argument factory in which kind picks the work. It builds the browser's
 * WebViewHolder, builds one of two loading dialogs, or cancels the owner's session helper; the two
 * cancelling kinds return Unit.
 */
package app.browser2

import com.video.player.easy.downloader.R
import app.dialog2.DetectLoadingDialog
import app.dialog2.LoadingDialog
import java.util.concurrent.CancellationException

class ModuleInitializer(
    val owner: BrowserController,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val holder = WebViewHolder(owner.activity)
                holder.setUiController(BrowserCallbacks(owner))
                return holder
            }
            1 -> {
                val dialog = LoadingDialog(owner.activity)
                dialog.textResId = R.string.FD_download_url_paste
                return dialog
            }
            2 -> {
                val detectDialog = DetectLoadingDialog()
                // Cancelling the detect dialog reuses kind 3, so owner.cancelled is set before the
                // session helper is cancelled.
                detectDialog.cancelCallback = { ModuleInitializer(owner, 3).invoke() }
                return detectDialog
            }
            3 -> {
                owner.cancelled = true
                owner.sessionHelper?.cancel(CancellationException("DIALOG"))
                return Unit
            }
            else -> {
                owner.sessionHelper?.cancel(null)
                return Unit
            }
        }
    }
}

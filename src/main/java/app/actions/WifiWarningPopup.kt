/*
 * Shows a centred two-button dialog, with localized title, description and button texts, for a
 * download that would run off Wi-Fi. Confirming passes every stored constructor argument unchanged
 * to DownloadManager.enqueueDownload, and the cancel callback is an empty lambda.
 */
package app.actions

import androidx.fragment.app.FragmentActivity
import app.browser2.DownloadSource
import app.dialog2.CenterDialog
import app.media.parse2.DownloadItem
import app.report.EventReporter
import com.video.player.easy.downloader.R

/**
 * Asks the user to confirm a download over a non-Wi-Fi connection.
 *
 * Also fires the `ED_Wifi_popup_show` event when shown.
 */
internal class WifiWarningPopup(
    private val activity: FragmentActivity,
    private val sourceUrl: String,
    private val fileName: String,
    private val mediaInfo: DownloadItem?,
    private val autoStart: Boolean,
    private val sourceType: DownloadSource,
) {

    fun show() {
        val dialog = CenterDialog(activity)
        val title = activity.getString(R.string.FD_Wifi_txt1)
        val desc = activity.getString(R.string.FD_Wifi_txt2)
        dialog.title = title
        dialog.desc = desc

        val cancelText = activity.getString(R.string.FD_doc1_cancel)
        val confirmText = activity.getString(R.string.FD_doc_continue)

        dialog.cancelText = cancelText
        dialog.confirmText = confirmText

        // The confirm callback forwards the constructor values exactly, so the queued download
        // matches the request that raised the warning.
        dialog.confirmCallback = {
            DownloadManager.enqueueDownload(
                sourceUrl,
                fileName,
                mediaInfo,
                autoStart,
                sourceType,
            )
        }
        dialog.cancelCallback = {}
        // The event is logged with no parameters just before the dialog is shown, once for each
        // show call.
        EventReporter.logEvent("ED_Wifi_popup_show", null)
        dialog.show()
    }
}

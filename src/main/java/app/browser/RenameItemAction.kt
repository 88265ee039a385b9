/*
 * Applies a shortcut edit confirmed in a dialog. If a stored shortcut already matches the new URL
 * through isSameUrl, it shows a failure toast and stops. Otherwise it sets the item's title and
 * URL, reports the edit, saves the shortcut list, runs the callback and dismisses the dialog.
 */
package app.browser

import android.widget.Toast
import app.bookmark.NavigationItem2
import app.dialogs.ConfirmDialogFragment
import app.report.EventReporter
import callbacks.ConfirmCallback
import com.video.player.easy.downloader.R

class RenameItemAction(
    private val navigationBean: NavigationItem2,
    private val callback: () -> Unit
) : ConfirmCallback {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = invoke(p1 as ConfirmDialogFragment, p2 as String, p3 as String)

    fun invoke(dialog: ConfirmDialogFragment, name: String, url: String) {
        val list = NavigationShortcuts.shortcuts
        // An unchanged URL skips the duplicate check, so a rename alone always goes through.
        if (navigationBean.subtitle != url && list.any { NavigationShortcuts.isSameUrl(it.subtitle, url) }) {
            val application = com.google.gson.internal.e_2.k()
            try {
                Toast.makeText(application, R.string.FD_doc_add_failed1, Toast.LENGTH_SHORT)
                    .show()
            } catch (e: Throwable) {
            }
            return
        }
        navigationBean.title = name
        navigationBean.subtitle = url
        EventReporter.reportEvent("ED_Shortcut_edit_rename", null)
        NavigationShortcuts.saveShortcuts(list)
        callback.invoke()
        dialog.dismissAllowingStateLoss()
    }
}

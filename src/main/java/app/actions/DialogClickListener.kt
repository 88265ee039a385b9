/*
 * Handles clicks in a rename dialog, where the action number selects confirm (0), cancel (1 or 2)
 * or clearing the text field (any other value). Each branch first debounces the click against the
 * time stored in the shared LongRef. Confirm rejects a trimmed name containing any of \ / : * ? "
 * < > | and shows a toast. A valid name goes to the dialog's callback, and the dialog is then
 * dismissed.
 */
package app.actions

import android.view.View
import android.widget.Toast
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import kotlin.jvm.internal.Ref
import ui.dialog.requireBinding

class DialogClickListener(
    private val lastClick: Ref.LongRef,
    private val dialog: RenameDialogFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> { // Confirm
                val now = System.currentTimeMillis()
                val elapsed = now - lastClick.element
                lastClick.element = now
                // The stored time is updated before this check, so every rejected click restarts
                // the window. For example, with the last click at 1000, a click at 1300 (300 ms
                // later) is ignored, and a click at 1700 is ignored too (400 ms after 1300).
                if (elapsed < 500) return

                val newName = dialog.requireBinding().etEdit.text.toString().trim()
                if (Regex("[\\\\/:*?\"<>|]").containsMatchIn(newName)) {
                    val msg = BaseApplication.contextProvider.getContext().getString(
                        R.string.FD_Toast_invalid_name,
                        "\\/:*?\"<>|"
                    )
                    val app = BaseApplication.contextProvider.getApplication()
                    // Any failure to show the toast is swallowed, so an invalid name only aborts
                    // the confirm.
                    try {
                        Toast.makeText(app, msg, Toast.LENGTH_SHORT).show()
                    } catch (e: Throwable) {
                    }
                    return
                }

                // Return result via callback
                dialog.confirmCallback?.invoke(newName)

                // Dismissing with state loss allowed avoids an exception if the host's state has
                // already been saved.
                dialog.dismissAllowingStateLoss()
            }
            1 -> { // Cancel
                val now = System.currentTimeMillis()
                val elapsed = now - lastClick.element
                lastClick.element = now
                if (elapsed < 500) return
                
                dialog.dismissAllowingStateLoss()
            }
            2 -> { // Cancel
                val now = System.currentTimeMillis()
                val elapsed = now - lastClick.element
                lastClick.element = now
                if (elapsed < 500) return
                
                dialog.dismissAllowingStateLoss()
            }
            else -> { // Clear Text
                val now = System.currentTimeMillis()
                val elapsed = now - lastClick.element
                lastClick.element = now
                if (elapsed < 500) return
                
                // Clearing the text keeps the dialog open.
                dialog.requireBinding().etEdit.setText("")
            }
        }
    }
}

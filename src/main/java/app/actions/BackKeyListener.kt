/*
 * Intercepts the back key in two kinds of dialog, chosen by the action number, so that a back
 * press while the soft keyboard is showing only hides the keyboard and leaves the dialog open.
 * Only the key release (ACTION_UP) is handled. Returning true consumes the event, and returning
 * false lets the dialog's normal back handling run.
 */
package app.actions

import android.content.DialogInterface
import android.view.KeyEvent
import app.dialogs.ConfirmDialogFragment
import app.ui.binding.DialogRenameBinding
import ui.dialog.BaseBindingDialog

class BackKeyListener(
    private val host: BaseBindingDialog<*>,
    private val action: Int
) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        when (action) {
            0 -> { // RenameDialogFragment
                if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
                    // Action 0 must be paired with a RenameDialogFragment host, otherwise this
                    // cast throws a ClassCastException.
                    val renameDialog = host as RenameDialogFragment
                    val activity = renameDialog.activity
                    if (activity != null) {
                        if (activity.isKeyboardShown()) {
                            RenameDialogFragment.MODE_NONE
                            val editText = (renameDialog.binding!! as DialogRenameBinding).etEdit
                            editText.context.hideKeyboard(editText)
                            return true
                        }
                    }
                }
            }
            else -> { // ConfirmDialogFragment
                if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
                    // Every action other than 0 expects a ConfirmDialogFragment host. With no
                    // attached activity, the event falls through to false.
                    val activity = (host as ConfirmDialogFragment).activity
                    if (activity?.isKeyboardShown() == true) {
                        hideWindowKeyboard(activity.window)
                        return true
                    }
                }
            }
        }
        return false
    }
}

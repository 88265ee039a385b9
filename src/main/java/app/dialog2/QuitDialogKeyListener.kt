/*
 * Makes a released back key act like confirm without saving: it dismisses the dialog, calls
 * onConfirm and consumes the event. Other keys and the back-key press return false and fall
 * through.
 */
package app.dialog2

import android.content.DialogInterface
import android.view.KeyEvent

class QuitDialogKeyListener(private val dialog: QuitAppDialog) : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                if (event?.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    this.dialog.dismissAllowingStateLoss()
                    this.dialog.onConfirm?.invoke()
                    return true
                }
                return false
            }
}

/*
 * Forwards an Android dialog cancel to the wrapped CenterDialog's cancelCallback, if one is set.
 */
package app.dialog2

import android.content.DialogInterface

/**
 * 对话框取消监听器
 */
class DialogCancelListener(val dialog: CenterDialog) :
    DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        this@DialogCancelListener.dialog.cancelCallback?.invoke()
    }
}

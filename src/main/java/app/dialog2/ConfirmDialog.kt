/*
 * A two-button confirmation dialog fragment. updateViews reads the configuration properties, which
 * can also be filled through the two setters. bindListeners gives each button a
 * DebouncedClickListener2 that runs the matching callback and dismisses. Cancelling the dialog
 * instead of pressing a button runs cancelCallback through onCancel.
 */
package app.dialog2

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.CommonDialogBinding
import ui.dialog.BaseBindingDialog

class ConfirmDialog : BaseBindingDialog<CommonDialogBinding>() {

    // region 配置属性
    var title: CharSequence? = null
    var desc: CharSequence? = null
    var cancelText: CharSequence? = null
    var confirmText: CharSequence? = null
    var confirmCallback: (() -> Any?)? = null
    var cancelCallback: (() -> Unit)? = null
    // endregion

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CommonDialogBinding {
        return CommonDialogBinding.inflate(inflater, container)
    }

    override fun updateViews() {
        // A null property leaves the layout's own text in place.
        title?.let { binding.title.text = it }
        desc?.let { binding.description.text = it }
        cancelText?.let { binding.btnCancel.text = it }
        confirmText?.let { binding.btnConfirm.text = it }
    }

    override fun bindListeners() {
        // Action 0 selects cancelCallback, and any other value selects confirmCallback.
        binding.btnCancel.setOnClickListener(DebouncedClickListener2(this, 0))
        binding.btnConfirm.setOnClickListener(DebouncedClickListener2(this, 1))
    }

    override fun onCancel(dialog: DialogInterface) {
        cancelCallback?.invoke()
    }

    // region 配置方法
    fun setTitleAndDesc(title: CharSequence, desc: CharSequence) {
        // This only stores the values. The views change when updateViews next runs.
        this.title = title
        this.desc = desc
    }

    fun setButtonTexts(cancel: CharSequence, confirm: CharSequence) {
        this.cancelText = cancel
        this.confirmText = confirm
    }
    // endregion
}

/*
 * Shows a clipboard prompt with an optional message and an OK button. While its view exists,
 * d0_2.e is held true: it is set in setupListeners and cleared in onDestroyView. The message
 * replaces the layout text only when non-null, OK gets its own fresh click guard, and each
 * dismissal also notifies AdManager.
 */
package app.dialog2

import app.ads2.AdManager
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import app.dialog2.ClipboardClickListener
import app.ui.binding.ClipboardBinding
import kotlin.jvm.internal.Ref
import ui.dialog.BaseBindingDialog
import yl.d0_2

/**
 * 剪贴板提示对话框
 */
class ClipboardDialog : BaseBindingDialog<ClipboardBinding>() {

    /** 要显示在对话框中的动态文本 */
    var message: String? = null

    var onResult: ((Any?) -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ClipboardBinding =
        ClipboardBinding.inflate(inflater)

    override fun setupViews() {}

    override fun setupListeners() {
        d0_2.e = true
        if (message != null) {
            binding.tvDesc.text = message
        }
        binding.btnOk.setOnClickListener(
            ClipboardClickListener(Ref.LongRef(), this, 5)
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        AdManager.onDialogDismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        d0_2.e = false
    }
}

/*
 * Shows a prompt with two debounced buttons. Cancel dismisses and then runs onDismissed; confirm
 * goes through Tracker.show, whose two outcomes run onCancelAction or onOptionClick. Each button
 * gets its own click guard, so a tap on one does not block the other.
 */
package app.dialog2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.browser.DialogHelper
import app.ui.binding.QuitNotifyBinding
import kotlin.jvm.internal.Ref
import ui.dialog.BaseBindingDialog

/**
 * 退出提示对话框
 */
class QuitNotifyDialog : BaseBindingDialog<QuitNotifyBinding>() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    var onOptionClick: (() -> Unit)? = null

    var onCancelAction: (() -> Unit)? = null

    /** 点击取消按钮关闭对话框后的回调 */
    var onDismissed: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): QuitNotifyBinding =
        QuitNotifyBinding.inflate(inflater)

    override fun setupViews() {
    }

    override fun setupListeners() {
        binding.btnCancel.setOnClickListener(
            DebouncedClickListener(clickGuard = Ref.LongRef(), dialog = this, action = 0)
        )

        binding.btnConfirm.setOnClickListener(
            DebouncedClickListener(clickGuard = Ref.LongRef(), dialog = this, action = 1)
        )
        // The window is set up only when the dialog already exists; otherwise this step is
        // skipped.
        dialog?.let { DialogHelper.setupWindow(it, binding.root) }
    }
}

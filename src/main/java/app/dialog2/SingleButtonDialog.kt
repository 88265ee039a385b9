/*
 * A one-button bottom sheet. updateViews copies the properties into the views, onStart sets the
 * sheet's state, and the debounced confirm button runs dismissCallback and closes.
 */
package app.dialog2

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogCommonSingleBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ui.dialog.BaseBindingDialog

class SingleButtonDialog : BaseBindingDialog<DialogCommonSingleBinding>() {

    // region 配置属性
    var title: CharSequence? = null
    var desc: CharSequence? = null
    var confirmText: CharSequence? = null
    var dismissCallback: (() -> Unit)? = null
    // endregion

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCommonSingleBinding {
        return DialogCommonSingleBinding.inflate(inflater, container, false)
    }

    override fun onBindingReady() {
    }

    override fun onStart() {
        super.onStart()
        // The BottomSheetBehavior is read from the parent of the fragment's view. The !! throws if
        // there is no view or the parent is not a View, and from() throws if that parent has no
        // BottomSheetBehavior.
        val bottomSheet = view?.parent as? View
        BottomSheetBehavior.from(bottomSheet!!).setState(3)
    }

    override fun updateViews() {
        title?.let { binding.tvTitle.text = it }
        desc?.let { binding.tvDesc.text = it }
        confirmText?.let { binding.btnConfirm.text = it }
    }
    override fun bindListeners() {
        // 500ms 内的重复点击忽略
        var lastClickTime = 0L
        binding.btnConfirm.setOnClickListener {
            val now = System.currentTimeMillis()
            val elapsed = now - lastClickTime
            lastClickTime = now
            if (elapsed >= 500L) {
                // dismissCallback runs only from this button. Other ways of closing go through
                // onDismiss, which does not call it.
                dismissCallback?.invoke()
                dismissAllowingStateLoss()
            }
        }
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }


}

package app.dialog2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ui.binding.DialogCommonCenterBinding
import ui.dialog.BaseActivity2

/**
 * Setup happens in setupViews and setupListeners, so every configurable property must be assigned
 * before those run or the layout keeps its default text.
 */
class CenterDialog(context: FragmentActivity) : BaseActivity2<DialogCommonCenterBinding>(context) {

    // 可配置属性
    var title: CharSequence? = null
    var desc: CharSequence? = null
    var cancelText: CharSequence? = null
    var confirmText: CharSequence? = null
    var cancelCallback: (() -> Any?)? = null
    var confirmCallback: (() -> Unit)? = null

    override fun inflateBinding(inflater: LayoutInflater): DialogCommonCenterBinding {
        return DialogCommonCenterBinding.inflate(inflater, null, false)
    }

    override fun setupViews() {
        // 设置窗口属性
        window?.apply {
            // A transparent window background lets the layout's own shape show instead of the
            // platform dialog frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // 应用可配置值
        title?.let { binding.tvTitle.text = it }
        desc?.let { binding.tvDesc.text = it }
        cancelText?.let { binding.btnCancel.text = it }
        confirmText?.let { binding.btnConfirm.text = it }
    }

    override fun setupListeners() {
        // 500ms 内的重复点击忽略
        var cancelClickTime = 0L
        binding.btnCancel.setOnClickListener {
            val now = System.currentTimeMillis()
            // The counter starts at 0, so the first click always passes; a second click 300 ms
            // later is dropped but still moves the stamp forward.
            val elapsed = now - cancelClickTime
            cancelClickTime = now
            // Every click resets the stamp, so steady tapping faster than every 500 ms keeps being
            // ignored.
            if (elapsed >= 500L) {
                cancelCallback?.invoke()
                dismiss()
            }
        }
        var confirmClickTime = 0L
        binding.btnConfirm.setOnClickListener {
            val now = System.currentTimeMillis()
            val elapsed = now - confirmClickTime
            confirmClickTime = now
            if (elapsed >= 500L) {
                confirmCallback?.invoke()
                dismiss()
            }
        }
        // 添加取消监听
        setOnCancelListener {
            cancelCallback?.invoke()
        }
    }
}

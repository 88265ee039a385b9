/*
 * A debounced click handler for ConfirmDialog buttons. A click at least 500 ms after the previous
 * one runs the cancel or confirm callback and then dismisses the dialog, allowing state loss.
 */
package app.dialog2

import android.view.View

/**
 * 防抖点击监听器
 * action 为 0 时执行取消回调，否则执行确认回调
 */
class DebouncedClickListener2(private val dialog: ConfirmDialog, private val action: Int) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        val elapsed = now - lastClickTime
        lastClickTime = now
        if (elapsed >= 500L) {
            when (action) {
                0 -> dialog.cancelCallback?.invoke()
                else -> dialog.confirmCallback?.invoke()
            }
            dialog.dismissAllowingStateLoss()
        }
    }
}

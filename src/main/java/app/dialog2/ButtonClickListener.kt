/*
 * Debounces a dialog button, then runs one of the CenterDialog's callbacks and dismisses it:
 * action 0 picks cancelCallback, and any other value picks confirmCallback. The guard starts at 0,
 * so the first click passes.
 */
package app.dialog2

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * 按钮点击监听器，处理取消和确认操作的防抖动
 */
class ButtonClickListener(
    val clickGuard: Ref.LongRef,
    val dialog: CenterDialog,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val currentTime = System.currentTimeMillis()
                val timeDiff = currentTime - clickGuard.element
                // The time is stored even when the click is dropped, so taps 300 ms apart are all
                // ignored after the first.
                clickGuard.element = currentTime

                if (timeDiff >= 500L) {
                    dialog.cancelCallback?.invoke()
                    dialog.dismiss()
                }
            }

            else -> {
                val currentTime = System.currentTimeMillis()
                val timeDiff = currentTime - clickGuard.element
                clickGuard.element = currentTime

                if (timeDiff >= 500L) {
                    dialog.confirmCallback?.invoke()
                    dialog.dismiss()
                }
            }
        }
    }
}

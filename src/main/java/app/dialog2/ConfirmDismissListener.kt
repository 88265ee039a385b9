/*
 * Turns each tap into at most one dialog action per half-second. Each click compares the current
 * wall-clock time with the shared holder, overwrites the holder, and acts only when the gap was
 * 500 ms or more. Every index runs the same timing check and differs only in whether onConfirm is
 * called first.
 */
package app.dialog2

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Debounced buttons for QuitDialog. Index 0 only dismisses, and every other index confirms and
 * then dismisses.
 */
class ConfirmDismissListener(private val clickState: Ref.LongRef, private val owner: QuitDialog, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(index) {
            0 -> {
                val currentTime = System.currentTimeMillis()
                // The holder is updated even when a click is rejected. Taps at 1000 and 1300 ms
                // reject the second, and a third tap at 1700 ms is also rejected, because its gap
                // is measured from 1300.
                val elapsedTime = currentTime - clickState.element
                clickState.element = currentTime
                if (elapsedTime >= 500L) {
                    owner.dismissAllowingStateLoss()
                }
            }
            1 -> {
                val currentTime = System.currentTimeMillis()
                val elapsedTime = currentTime - clickState.element
                clickState.element = currentTime
                if (elapsedTime >= 500L) {
                    // When onConfirm is null the ?. call does nothing, and the dismiss still runs.
                    owner.onConfirm?.invoke()
                    owner.dismissAllowingStateLoss()
                }
            }
            else -> {
                val currentTime = System.currentTimeMillis()
                val elapsedTime = currentTime - clickState.element
                clickState.element = currentTime
                if (elapsedTime >= 500L) {
                    owner.onConfirm?.invoke()
                    owner.dismissAllowingStateLoss()
                }
            }
        }
    }
}

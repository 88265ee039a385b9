/*
 * Debounces the QuitNotifyDialog's buttons with a 500 ms gap, measured from the previous click,
 * accepted or not, and stored in clickGuard. Action 0 dismisses and then runs onDismissed. Any
 * other action hands the dialog's activity to Tracker.show with two lambdas: the first dismisses
 * and then runs onCancelAction, the second runs onOptionClick and then dismisses.
 */
package app.dialog2

import android.view.View
import kotlin.jvm.internal.Ref
import tracking.Tracker

/**
 * 防抖动点击监听器
 */
class DebouncedClickListener(
    val clickGuard: Ref.LongRef,
    val dialog: QuitNotifyDialog,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val currentTime = System.currentTimeMillis()
                val timeDiff = currentTime - clickGuard.element
                clickGuard.element = currentTime

                if (timeDiff >= 500L) {
                    dialog.dismissAllowingStateLoss()
                    dialog.onDismissed?.invoke()
                }
            }

            else -> {
                val currentTime = System.currentTimeMillis()
                val timeDiff = currentTime - clickGuard.element
                clickGuard.element = currentTime

                if (timeDiff >= 500L) {
                    // requireActivity throws if the dialog is no longer attached to an activity.
                    val activity = dialog.requireActivity()
                    Tracker.show(
                        activity,
                        {
                            dialog.dismissAllowingStateLoss()
                            dialog.onCancelAction?.invoke()
                        },
                        {
                            dialog.onOptionClick?.invoke()
                            dialog.dismissAllowingStateLoss()
                        }
                    )
                }
            }
        }
    }
}

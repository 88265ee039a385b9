/*
 * Handles the two SslErrorDialog buttons: index 0 runs onConfirm and any other index runs
 * onContinue, and each then dismisses the dialog. Both use the same 500 ms guard as
 * LinkDialogClickListener, timed from the last tap on that button even when that tap was ignored.
 */
package app.bookmark.menu

import android.view.View
import kotlin.jvm.internal.Ref

// Picks the button action by index; a click within 500 ms of the previous one is ignored.
class SslErrorClickListener(
    val clickTime: Ref.LongRef,
    val dialog: SslErrorDialog,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val currentTime = System.currentTimeMillis()
                val delta = currentTime - clickTime.element
                clickTime.element = currentTime
                // A null onConfirm is skipped, but the dialog still closes.
                if (delta >= 500L) {
                    dialog.onConfirm?.invoke()
                    dialog.dismissAllowingStateLoss()
                }

            }

            else -> {
                val currentTime = System.currentTimeMillis()
                val delta = currentTime - clickTime.element
                clickTime.element = currentTime
                if (delta >= 500L) {
                    dialog.onContinue?.invoke()
                    dialog.dismissAllowingStateLoss()
                }

            }
        }
    }
}

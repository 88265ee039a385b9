package app.bookmark.menu

import android.view.View
import kotlin.jvm.internal.Ref

class DismissClickListener(
    private val timeRef: Ref.LongRef,
    private val dialog: PermissionTipsDialog,
    private val mode: Int
) : View.OnClickListener {

    // Clicks closer than 500 ms to the previous one are ignored.
    // Mode 0 runs the confirm callback before dismissing; any other mode only dismisses.
    override fun onClick(v: View) {
        when (mode) {

            0 -> {
                val now = System.currentTimeMillis()
                // On the first click the ref holds 0, so the delta is the full epoch time and the
                // click always passes.
                val delta = now - timeRef.element
                // The timestamp is updated even for ignored clicks, so rapid tapping keeps
                // extending the quiet window.
                timeRef.element = now
                if (delta >= 500L) {
                    val onConfirm = dialog.onConfirm
                    // The callback runs before dismissal, while the dialog is still attached.
                    onConfirm?.invoke()
                    dialog.dismissAllowingStateLoss()
                }
            }

            else -> {
                val now = System.currentTimeMillis()
                val delta = now - timeRef.element
                timeRef.element = now
                if (delta >= 500L) {
                    dialog.dismissAllowingStateLoss()
                }
            }

        }
    }

}

/*
 * Routes taps on NoVideoDialog's controls by the action code, each behind the same 500 ms debounce
 * kept in its LongRef. Confirm and background taps only dismiss. The remaining branch calls
 * onDismissCallback first and then dismisses.
 */
package app.dialogs

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Click handler for [NoVideoDialog]: 0 = confirm button, 1 = dialog background, 2 = "later" button.
 * Taps within 500 ms of the previous one are ignored.
 */
class NoVideoClickListener(private val lastClickRef: Ref.LongRef, private val dialog: NoVideoDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                var currentTime = System.currentTimeMillis()
                var lastClickTime = lastClickRef.element
                lastClickRef.element = currentTime
                // The time is stored before the check, so in a burst of taps less than 500 ms
                // apart only the first gets through.
                if ((currentTime - lastClickTime) < 500) return
                dialog.dismissAllowingStateLoss()
            }
            1 -> {
                var currentTime = System.currentTimeMillis()
                var lastClickTime = lastClickRef.element
                lastClickRef.element = currentTime
                if ((currentTime - lastClickTime) < 500) return
                dialog.dismissAllowingStateLoss()
            }
            else -> {
                var currentTime = System.currentTimeMillis()
                var lastClickTime = lastClickRef.element
                lastClickRef.element = currentTime
                if ((currentTime - lastClickTime) < 500) return
                // Any action code other than 0 or 1 lands here. The callback runs before the
                // dismiss, and a null callback just dismisses.
                dialog.onDismissCallback?.invoke()
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}

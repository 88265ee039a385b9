/*
 * Handles a click by ignoring taps that come within 500 ms of the previous one. Otherwise it
 * dismisses the dialog when kind is 0, or starts payment.
 */
package subscription

import android.view.View

internal class DebouncedClickListener(
        private val lastClick: kotlin.jvm.internal.Ref.LongRef,
        private val dialog: PrivateFileFragment,
        private val kind: Int
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            val delta = now - lastClick.element
            // The shared timestamp updates even on ignored taps, so steady rapid tapping stays
            // ignored.
            lastClick.element = now
            if (delta < 500L) return
            if (kind == 0) dialog.dismissAllowingStateLoss()
            else dialog.startPayment()
        }
    }

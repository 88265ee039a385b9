/*
 * Handles the disclaimer dialog's two buttons: mode 0 cancels and any other mode accepts. Both log
 * an event, stop the countdown so it cannot accept on its own later, and close the dialog; accept
 * also runs onAccept and is logged as a user accept.
 */
package app.bookmark.menu

import android.view.View
import app.report.EventReporter
import kotlin.jvm.internal.Ref

class DisclaimerClickListener(private val clickRef: Ref.LongRef, private val dialog: DisclaimerDialog, private val mode:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode){
            0->{
                val now = System.currentTimeMillis()
                val durationClick = now-clickRef.element
                clickRef.element = now
                // Same 500 ms guard as the other listeners; the stamp is updated even when a tap
                // is rejected.
                if (durationClick < 500) return
                EventReporter.logEvent("ED_Disclaimer_popup_cancel", null)
                dialog.countdownJob?.cancel()
                dialog.dismissAllowingStateLoss()
            }
            else->{
                val now = System.currentTimeMillis()
                val durationClick = now-clickRef.element
                clickRef.element = now
                if (durationClick < 500) return
                EventReporter.logEventWithParam("ED_Disclaimer_popup_accpet","user")
                dialog.countdownJob?.cancel()
                dialog.onAccept?.invoke()
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}

/*
 * Handles taps in GuideNotifyDialog, and ignores any tap that comes less than 500 ms after the
 * previous one recorded in lastClick. Kind 0 runs the dialog's onCancel and then dismisses it.
 * Every other kind passes the host activity to Tracker.checkBatteryOptimization, together with two
 * BatteryDialogCallbacks: one confirms and dismisses, the other runs onNeutral.
 */
package app.dialogs

import android.view.View
import app.util2.Tracker
import kotlin.jvm.internal.Ref

class GuideNotifyClickListener(
    val lastClick: Ref.LongRef,
    val dialog: GuideNotifyDialog,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
            val now = System.currentTimeMillis()
            val elapsed = now - lastClick.element
            lastClick.element = now
            // The timestamp is stored even for ignored taps, so a steady stream of taps under 500
            // ms apart keeps being dropped.
            if (elapsed < 500) return
            dialog.onCancel?.invoke()
            dialog.dismissAllowingStateLoss()
        }
            1 -> {
            val now = System.currentTimeMillis()
            val elapsed = now - lastClick.element
            lastClick.element = now
            if (elapsed < 500) return
            val callback1 = BatteryDialogCallback(dialog, GuideNotifyDialog.DEFAULT_INDEX)
            val callback2 = BatteryDialogCallback(dialog, GuideNotifyDialog.DEFAULT_INDEX + 1)
            // requireActivity throws IllegalStateException if the dialog is no longer attached to
            // an activity.
            Tracker.checkBatteryOptimization(
                dialog.requireActivity(),
                callback1,
                callback2,
            )
        }
            else -> {
            val now = System.currentTimeMillis()
            val elapsed = now - lastClick.element
            lastClick.element = now
            if (elapsed < 500) return
            val callback1 = BatteryDialogCallback(dialog, GuideNotifyDialog.DEFAULT_INDEX)
            val callback2 = BatteryDialogCallback(dialog, GuideNotifyDialog.DEFAULT_INDEX + 1)
            Tracker.checkBatteryOptimization(
                dialog.requireActivity(),
                callback1,
                callback2,
            )
        }
        }
    }
}

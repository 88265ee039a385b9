/*
 * Handles the two buttons of BatteryIgnoreDialog, with kind choosing the button, behind a 500 ms
 * tap debounce kept in a Ref.LongRef. Kind 0 dismisses the dialog and then runs its onCancel. Any
 * other kind reports a click event and asks the system, through the dialog's settingsLauncher, to
 * exempt this app's package from battery optimizations.
 */
package app.dialogs

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.report.EventReporter
import kotlin.jvm.internal.Ref
import ui.ErrorLogger

class BatteryDialogClickListener(
    val lastClick: Ref.LongRef,
    val dialog: BatteryIgnoreDialog,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val now = System.currentTimeMillis()
                val elapsed = now - lastClick.element
                lastClick.element = now
                // lastClick is updated before the check, so after a first tap at 1000 ms, taps at
                // 1300 and 1700 ms are both dropped.
                if (elapsed < 500) return
                dialog.dismissAllowingStateLoss()
                dialog.onCancel?.invoke()
            }
            else -> {
                val now = System.currentTimeMillis()
                val elapsed = now - lastClick.element
                lastClick.element = now
                if (elapsed < 500) return
                EventReporter.reportEvent(
                    "ED_Battery_guide_click",
                    null,
                )
                // A failed launch is logged instead of crashing the click handler.
                try {
                    dialog.settingsLauncher?.launch(
                        Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
                            data = Uri.parse("package:${dialog.context?.packageName}")
                        },
                    )
                } catch (t: Throwable) {
                    ErrorLogger.log(t)
                }
            }
        }
    }
}

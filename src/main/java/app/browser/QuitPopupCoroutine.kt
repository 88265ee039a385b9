/*
 * Stores the quit callback, checks the battery exemption on the IO dispatcher, then takes the
 * battery prompt path or, when exempt but Tracker reports no permission, logs an event and shows
 * the reusable quit dialog.
 */
package app.browser

import androidx.fragment.app.FragmentManager as u0_2
import app.report.EventReporter
import app.util2.Tracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object QuitPopupCoroutine {

    suspend fun run(action: () -> Unit, activity: u0_2) {
        QuitDialogHelper.quitAction = action
        val batteryIgnored = withContext(Dispatchers.IO) {
            QuitDialogHelper.isBatteryOptimizationIgnored()
        }
        if (!batteryIgnored) {
            QuitDialogHelper.showPermissionPrompt(activity)
        } else if (!Tracker.hasPermission(true)) {
            EventReporter.reportEventWithArg(
                "ED_Perm_notice_show",
                "quit_popup"
            )
            QuitDialogHelper.quitPopupLazy.value.showDialog(activity)
            QuitDialogHelper.quitPopup = QuitDialogHelper.quitPopupLazy.value
        } else {
            // The app is exempt here, so showPermissionPrompt, finding the exemption again, shows
            // the fallback dialog.
            QuitDialogHelper.showPermissionPrompt(activity)
        }
    }
}

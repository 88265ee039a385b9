package app.dialog2

import androidx.fragment.app.FragmentActivity
import app.dialogs.checkBatteryOptimization

/** The notification permission flow, as the quit-notify dialog calls it. */
fun app.util2.Tracker.show(activity: FragmentActivity, onGranted: () -> Unit, onDenied: () -> Unit) =
    checkBatteryOptimization(activity, onGranted, onDenied)

/** The quit-dialog helper as the dialogs reach it. */
val app.browser.QuitDialogHelper.instance: app.browser.QuitDialogHelper get() = this

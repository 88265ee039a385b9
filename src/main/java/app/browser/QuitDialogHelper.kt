/*
 * Picks which dialog to show when the user quits: the battery-optimization prompt, limited by
 * counters in PrefsStore, or a fallback quit dialog. The last dialog shown is kept in quitPopup,
 * and quitAction holds the callback that QuitFunction runs. QuitPopupCoroutine sets quitAction
 * before calling in here.
 */
package app.browser

import android.app.Dialog
import android.content.Context
import android.os.PowerManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager as u0_2
import app.dialog2.QuitAppDialogImpl
import app.dialog2.QuitDialog
import app.dialogs.BatteryIgnoreDialog
import com.google.gson.internal.e_2
import java.util.Calendar
import ui.dialog.BaseBindingDialog

object QuitDialogHelper {
    /**
     * Each is created on first use, with its quit callbacks (AfterInitCallback kinds 21 and 20), and
     * then reused for every later quit.
     */
    val quitPopupLazy = lazy { app.ads2.AfterInitCallback(21)() as QuitDialog }
    val ratingPopupLazy = lazy { app.ads2.AfterInitCallback(20)() as BatteryIgnoreDialog }
    /**
     * Most recently shown dialog, replaced each time one of these dialogs is shown.
     */
    var quitPopup: BaseBindingDialog<*>? = null
    
    var quitAction: (() -> Unit)? = null

    /**
     * If the PowerManager service cannot be obtained, the app counts as already exempt, so the
     * battery prompt is skipped.
     */
    fun isBatteryOptimizationIgnored(): Boolean {
        val context = e_2.k()
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
        val packageName = e_2.k().packageName
        return powerManager?.isIgnoringBatteryOptimizations(packageName) ?: true
    }

    // The battery prompt is shown at most three times, no more than once per day.
    fun showPermissionPrompt(activity: u0_2) {
        val ignored = isBatteryOptimizationIgnored()
        if (!ignored) {
            var permissionCount = PrefsStore.getInt("FXAVhNHEXG", 0)
            if (permissionCount >= 3) {
                showFallbackPopup(activity)
            } else {
                val lastPermissionDay = PrefsStore.getInt("bKDBjNFWrU", 0)
                val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                // Example: with a stored count of 1, stored day 4 and today 5, day 5 and a count
                // of 2 are saved and the battery dialog shown; a second call on day 5 gets the
                // fallback. Only the day of month is compared.
                if (currentDay != lastPermissionDay) {
                    PrefsStore.putValue(
                        currentDay,
                        "bKDBjNFWrU"
                    )
                    permissionCount += 1
                    PrefsStore.putValue(
                        permissionCount,
                        "FXAVhNHEXG"
                    )
                    ratingPopupLazy.value.showDialog(activity)
                    quitPopup = ratingPopupLazy.value
                } else {
                    showFallbackPopup(activity)
                }
            }
        } else {
            showFallbackPopup(activity)
        }
    }


    fun attachShakeListener(dialog: Dialog, view: ConstraintLayout) {
        dialog.setOnKeyListener(ShakeOnBackKeyListener(dialog, view))
    }

    fun showFallbackPopup(activity: u0_2) {
        // The lazy is local, so each call builds a new QuitAppDialogImpl.
        val quitAppLazy = lazy { QuitAppDialogImpl() }
        quitAppLazy.value.showDialog(activity)
        quitPopup = quitAppLazy.value
    }
}

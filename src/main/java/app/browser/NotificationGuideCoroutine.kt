/*
 * After a 200 ms pause, starts the notification guide through c_2.E0 with today's day of month,
 * the stored show count and a TutorialLauncher, provided the activity is still usable and a
 * fragment manager was given.
 */
package app.browser

import androidx.fragment.app.u0_2
import app.state.AppState
import com.bumptech.glide.c_2
import java.util.Calendar
import kotlinx.coroutines.delay
import ui.dialog.BaseActivity

internal object NotificationGuideCoroutine {

    suspend fun run(activity: BaseActivity, fragment: u0_2?, isInitialized: Boolean) {
        delay(200L)
        // AppState.notificationGuideInProgress is cleared here only when the activity is
        // unavailable or the call throws; on other paths it keeps its value.
        if (activity.isUnavailable()) {
            AppState.notificationGuideInProgress = false
        } else {
            try {
                if (fragment != null) {
                    c_2.E0(
                        Calendar.getInstance().get(Calendar.DAY_OF_MONTH),
                        PrefsStore.getInt("pref_show_notification_guide_times", 0),
                        TutorialLauncher(fragment, activity, isInitialized),
                        fragment
                    )
                }
            } catch (ignored: Throwable) {
                AppState.notificationGuideInProgress = false
            }
        }
    }
}

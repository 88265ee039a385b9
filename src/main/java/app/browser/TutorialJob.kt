/*
 * After a 200 ms delay, reports the ED_tutorial0 event and shows the guide dialog on fragmentAct
 * if the activity is still active. When the activity is inactive, fragmentAct is null or show
 * throws, it resets AppState.guideShowing to false.
 */
package app.browser

import app.actions.FirstGuideDialog
import app.report.EventReporter
import app.state.AppState
import kotlinx.coroutines.delay
import ui.dialog.BaseActivity

internal suspend fun runTutorialJob(
    activity: BaseActivity,
    fragmentAct: androidx.fragment.app.u0_2?,
    guideDialog: FirstGuideDialog
) {

    delay(200L)
    if (!activity.isInactive()) {
        val tracker = EventReporter
        tracker.reportEvent("ED_tutorial0", null)
        try {
            if (fragmentAct != null) {
                guideDialog.show(fragmentAct)
            } else {
                AppState.guideShowing = false
            }
        } catch (th: Throwable) {
            AppState.guideShowing = false
        }

    } else {
        AppState.guideShowing = false
    }
}

/*
 * After a 200 ms pause, reports ED_Tutorial_pop and shows the given tutorial dialog if the
 * activity is still usable and a fragment manager was given.
 */
package app.browser

import androidx.fragment.app.u0_2
import app.report.EventReporter
import app.state.AppState
import app.tutorial.TutorialDialog
import kotlinx.coroutines.delay
import ui.dialog.BaseActivity

internal object TutorialPopupCoroutine {

    suspend fun run(activity: BaseActivity, fragment: u0_2?, tutorialLauncher: TutorialDialog) {
        delay(200L)
        if (activity.isUnavailable()) {
            AppState.tutorialPopupInProgress = false
        } else {
            // The event is sent before the fragment null check, so it is reported even when no
            // dialog is shown.
            EventReporter.reportEvent("ED_Tutorial_pop", null)
            try {
                if (fragment != null) {
                    tutorialLauncher.showDialog(fragment)
                }
            } catch (ignored: Throwable) {
                AppState.tutorialPopupInProgress = false
            }
        }
    }
}

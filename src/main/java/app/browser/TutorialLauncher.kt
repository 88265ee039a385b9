/*
 * Shows the first-run guide once. When the pref still reads true (its default) and enabled is set,
 * it clears the pref, marks AppState.guideShowing and launches runTutorialJob in a coroutine. If
 * host is null, it resets that flag.
 */
package app.browser

import app.actions.FirstGuideDialog
import app.state.AppState
import kotlinx.coroutines.launch
import ui.dialog.BaseActivity

class TutorialLauncher(
    val activity: androidx.fragment.app.u0_2?,
    val host: BaseActivity?,
    val enabled: Boolean
) : () -> Unit {
    override fun invoke() {
        val firstStart = PrefsStore.getBoolean("ieiANzGBVF", true)
        if (firstStart && enabled) {
            // The pref is cleared before the dialog is shown, so a failed show is not retried.
            PrefsStore.putValue(false, "ieiANzGBVF")
            AppState.guideShowing = true
            val guideDialog = FirstGuideDialog()
            guideDialog.dismissCallback = androidx.activity.e_2(host, 1)
            host?.let { activity ->
                com.bumptech.glide.c_2.U(activity).launch {
                    runTutorialJob(activity, this@TutorialLauncher.activity, guideDialog)
                }
            } ?: run { AppState.guideShowing = false }
            androidx.appcompat.app.b_2.f = guideDialog
        }
    }
}

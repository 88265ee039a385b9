package app.feedback

import androidx.fragment.app.u0_2
import com.my.target.pb_2
import com.video.player.easy.downloader.ui.main.MainActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import app.state.AppState
import ui.ErrorLogger
import ui.dialog.BaseActivity

/**
 * Tries to show the rating dialog from the receiving activity.
 *
 * @param fragmentManager The FragmentManager to add the fragment.
 * @param callback Handed to the dialog's listener.
 */
suspend fun BaseActivity.ratingPromptCoroutine(
    fragmentManager: u0_2,
    callback: () -> Unit
) {
    // Introduce a short delay if the host is the MainActivity.
    if (this is MainActivity) {
        // Waits 300 ms on MainActivity only, before the overlap checks below run.
        delay(300L)
    }

    // If any of the other dialogs is showing, simply return.
    if (AppState.isDialogShowing || AppState.isOverlayShowing || AppState.isPopupShowing) return

    // Mark that the rating dialog is now being shown, then create and show it.
    AppState.isRatingShowing = true

    // isRatingShowing is set before this block and reset only on failure; after a successful show
    // something else must clear it.
    try {
        val dialog = RatingDialogFragment().apply {
            listener = pb_2(callback, 10)
        }

        // Store a weak reference to the fragment instance for external access.
        RatingDialogFragment.instanceRef = WeakReference(dialog)
        dialog.showDialog(fragmentManager)
    } catch (e: Throwable) {
        // Report the error and reset the flag if the dialog failed to show.
        ErrorLogger.log(e)
        // Cleared so a failed attempt does not block later rating prompts.
        AppState.isRatingShowing = false
    }
}

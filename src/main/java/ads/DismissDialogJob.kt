package ads

import android.app.Dialog
import app.components.DatastoreBuilder
import kotlinx.coroutines.delay

/**
 * Closes the non-cancelable wait dialog shown before a back interstitial after 5 seconds; [action]
 * runs only if the dialog was still showing, so it does not run twice.
 */
suspend fun dismissDialogJob(dialog: Dialog?, action: () -> Unit) {
    delay(5000)
    if (dialog?.isShowing == true) {
        dialog.dismiss()
        DatastoreBuilder.isShowing = false
        action()
    }
}

package app.ads2

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import app.components.DatastoreBuilder

class DismissDialogJob(
    private val dialogHolder: Ref.ObjectRef<*>,
    private val onDone: (() -> Unit)?,
) {
    /**
     * Waits one second, clears the ad-showing flag, dismisses the dialog and then
     * runs the supplied callback. All exceptions are swallowed.
     */
    suspend fun run() {
        delay(1000)
        runCatching {
            // The flag is cleared before the dismiss, so it resets even if the dismiss or the cast
            // fails.
            DatastoreBuilder.isShowing = false
            // A null holder element skips the dismiss; a holder holding anything else throws and
            // is swallowed, so onDone is never invoked.
            val dialog = dialogHolder.element as InsertAdDialog?
            dialog?.dismiss()
            onDone?.invoke()
        }
    }
}

/** Waits for the ad, then dismisses the insert-ad dialog held by [dialogRef] and runs [action]. */
suspend fun awaitAdAndDismiss(dialogRef: Ref.ObjectRef<*>, action: (() -> Unit)?) = DismissDialogJob(dialogRef, action).run()

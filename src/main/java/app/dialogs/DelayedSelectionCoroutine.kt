package app.dialogs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Waits 50 ms, then places the cursor of the URL field at index 8. */
class DelayedSelectionCoroutine(private val dialog: ConfirmDialogFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(50)
        // The field must hold at least 8 characters, or setSelection throws.
        dialog.binding.etEditUrl.setSelection(8)
    }
}

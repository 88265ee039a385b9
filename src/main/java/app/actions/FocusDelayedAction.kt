/*
 * Waits 300 ms, then gives the rename dialog's edit field input focus.
 */
package app.actions

import kotlinx.coroutines.delay
import ui.dialog.requireBinding

private suspend fun focusDelayedAction(dialog: RenameDialogFragment) {
    delay(300)
    val binding = dialog.requireBinding()
    binding.etEdit.requestFocus()
}

package app.callback

import androidx.fragment.app.DialogFragment

/** Told when a dialog that holds it is dismissed. */
fun interface DismissCallback {
    fun onDialogDismissed(dialog: DialogFragment)
}

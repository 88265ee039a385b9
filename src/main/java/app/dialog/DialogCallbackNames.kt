package app.dialog

import app.browser.DialogCallbacks

/** The event the confirm button reports: storage permission dialog, allowed. */
val DialogCallbacks.trackCategory: String get() = "ED_Perm_storage_dialog"
val DialogCallbacks.trackName: String get() = "allow"

fun DialogCallbacks.onLater() {
    onCancel.invoke()
}

/*
 * Suspending wrapper that passes the dialog and dispatcher to DetectDialog.refreshList.
 */
package app.detect.dialog

import androidx.fragment.app.d0_2

suspend fun loadItems(dialog: DetectDialog, dispatcher: d0_2) {
    DetectDialog.refreshList(dialog, dispatcher)
}

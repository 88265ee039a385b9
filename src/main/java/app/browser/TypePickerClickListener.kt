/*
 * Handles a click on one option of a file type picker. The integer code given at construction
 * selects a FileKind, the dialog is dismissed, and then its onTypeSelected callback, if set,
 * receives that kind.
 */
package app.browser

import android.view.View
import file.types.FileKind

class TypePickerClickListener(
    private val dialog: TypePickerDialog,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            /** IMG(0)
             * */
            0 -> {
                // In every branch dismiss comes before the callback, so a callback that throws
                // still leaves the dialog dismissed.
                dialog.dismiss()
                dialog.onTypeSelected?.invoke(FileKind.IMG)
            }

            /** VIDEO(1)
             * */
            1 -> {
                dialog.dismiss()
                dialog.onTypeSelected?.invoke(FileKind.VIDEO)
            }

            /** DOC(2)
             * */
            2 -> {
                dialog.dismiss()
                dialog.onTypeSelected?.invoke(FileKind.DOC)
            }

            /** AUDIO(3)
             * */
            3 -> {
                dialog.dismiss()
                dialog.onTypeSelected?.invoke(FileKind.AUDIO)
            }

            /** APK(4)
             * */
            4 -> {
                dialog.dismiss()
                dialog.onTypeSelected?.invoke(FileKind.APK)
            }

            else -> {
                // Any other code closes the picker without reporting a selection.
                dialog.dismiss()
            }
        }
    }
}

/*
 * Keeps the bookmark dialog's field decorations in step with the text after each edit, choosing
 * the name field or the URL field by the action code. A field with any non-blank text shows its
 * clear icon, marks its underline selected and sets the underline to 2 dp. A blank field hides the
 * icon, unselects the line and sets it to 1 dp. The URL branch also enables the confirm button
 * only while the URL is non-blank. The Editable argument is not read; both branches read the field
 * through the dialog binding.
 */
package app.dialogs

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.util.DensityUtils

/** Updates clear buttons and underline state: 0 = name field, other = URL field. */
class BookmarkTextWatcher(private val dialog: ConfirmDialogFragment, private val action: Int) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        when (action) {
            0 -> {
                var text = dialog.binding.etEditName.text
                // Whitespace-only text counts as empty.
                if (!TextUtils.isEmpty(text?.trim())) {
                    dialog.binding.ivClear1.setVisibility(View.VISIBLE)
                    dialog.binding.line1.setSelected(true)
                    dialog.binding.line1.layoutParams.height = DensityUtils.dpToPx(2.0f)
                    // Both branches move focus to the underline view after every edit.
                    dialog.binding.line1.requestFocus()
                    return
                }
                dialog.binding.ivClear1.setVisibility(View.GONE)
                dialog.binding.line1.setSelected(false)
                dialog.binding.line1.layoutParams.height = DensityUtils.dpToPx(1.0f)
                dialog.binding.line1.requestFocus()
            }
            else -> {
                var text2 = dialog.binding.etEditUrl.text
                if (!TextUtils.isEmpty(text2?.trim())) {
                    // Only blank versus non-blank is checked here, so a non-blank but malformed
                    // URL still enables the button and is rejected on tap.
                    dialog.binding.btnConfirm.setEnabled(true)
                    dialog.binding.ivClear2.setVisibility(View.VISIBLE)
                    dialog.binding.line2.setSelected(true)
                    dialog.binding.line2.layoutParams.height = DensityUtils.dpToPx(2.0f)
                    dialog.binding.line2.requestFocus()
                    return
                }
                // Deleting the URL, or clearing it with its icon, lands here and disables confirm
                // again.
                dialog.binding.btnConfirm.setEnabled(false)
                dialog.binding.ivClear2.setVisibility(View.GONE)
                dialog.binding.line2.setSelected(false)
                dialog.binding.line2.layoutParams.height = DensityUtils.dpToPx(1.0f)
                dialog.binding.line2.requestFocus()
            }
        }
    }

    /**
     * Only the after-change hook does work; the other two callbacks are left empty.
     */
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
    }
}

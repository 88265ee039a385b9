/*
 * Shows a bottom-sheet dialog for editing one line of text. The caller supplies the starting text
 * and a confirm handler through configure. updateViews then fills the field, selects the text and
 * opens the keyboard. Confirm passes the field's current text to the handler and dismisses the
 * sheet. Dismissing by any route hides the keyboard first.
 */
package app.actions

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.widget.addTextChangedListener
import app.browser.showKeyboard
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.video.player.easy.downloader.R
import kotlinx.coroutines.launch
import app.coroutines.CoroutineScopes
import app.ui.binding.DialogRenameBinding
import ui.dialog.BaseBindingDialog
import ui.dialog.requireBinding

class RenameDialogFragment : BaseBindingDialog<DialogRenameBinding>() {
    /**
     * The starting text, read by updateViews. An empty value leaves the confirm button disabled
     * until the user types something.
     */
    private var initialText = ""
    var confirmCallback: ((String) -> Unit)? = null

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogRenameBinding = DialogRenameBinding.inflate(inflater)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Focus is requested before hiding so the field's window token is used. Any failure while
     * hiding is only printed, and super.onDismiss still runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        val contextDialog: Context = requireBinding().etEdit.context
        val edittext: EditText? = requireBinding().etEdit
        try {
            val inputMethodManager = contextDialog.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            edittext?.requestFocus()
            inputMethodManager.hideSoftInputFromWindow(edittext?.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // The sheet container is the parent of the fragment's root view. Its background is cleared
        // so only the dialog layout's own background shows.
        val bottomDialog: View? = this.getView()?.parent as? View
        bottomDialog?.setBackgroundResource(R.color.transparent)
        val behavior = BottomSheetBehavior.from(
            bottomDialog!!
        )

        // Open the sheet fully expanded
        behavior.state = 3
    }

    /**
     * Only stores the values. They take effect once updateViews reads initialText, so this needs
     * to run before the views are filled.
     */
    fun configure(editStr: String, onConfirm: (String) -> Unit) {
        this.initialText = editStr
        this.confirmCallback = onConfirm
    }

    override fun setupListeners(): Unit = with(requireBinding()) {
        btnConfirm.setOnClickListener {
            // The text is read at the moment of the click, so edits made after configure are what
            // the handler receives.
            confirmCallback?.invoke(etEdit.text.toString())
            dismiss()
        }
        btnCancel.setOnClickListener {
            dismiss()
        }
        llBg.setOnClickListener(NoDoubleClickListener(0))
        flBg.setOnClickListener {
            dismiss()
        }

        // With empty text, the clear icon hides and confirm is disabled. For example, tapping
        // ivClear sets "", which runs this branch and disables confirm.
        etEdit.addTextChangedListener(afterTextChanged = { text ->
            if(text.isNullOrEmpty()){
                ivClear.visibility = View.GONE
                btnConfirm.isEnabled = false
            }else{
                ivClear.visibility = View.VISIBLE
                btnConfirm.isEnabled = true
            }
        })

        ivClear.setOnClickListener {
            etEdit.setText("")
        }

        // The back key dismisses the sheet, and returning true marks the key as handled. Other
        // keys fall through with false.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                this@RenameDialogFragment.dismiss()
                true
            } else {
                false
            }
        }
    }

    override fun updateViews(): Unit = with(requireBinding()) {
        val isEnabled = !TextUtils.isEmpty(initialText)
        btnConfirm.isEnabled = isEnabled
        etEdit.setText(initialText)
        if (isEnabled) {
            etEdit.selectAll()
            // Selection is requested once directly and again from a coroutine on the app-wide
            // scope, so it is applied a second time.
            CoroutineScopes.appScope().launch { etEdit.selectAll() }
        }

        showKeyboard(etEdit.context, etEdit)
    }

    companion object {
        /** No keyboard mode change. */
        const val MODE_NONE = 0
    }
}

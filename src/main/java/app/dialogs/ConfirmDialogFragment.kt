/*
 * Shows a bottom-sheet form with a name field and a URL field and reports the entered pair through
 * onConfirm. initialName and initialUrl must be set before initViews runs, because it copies them
 * into the fields once. onConfirm and dismissOnConfirm are read only when confirm is tapped.
 * initViews gives each button, background and clear icon its own BookmarkClickListener with a
 * fresh LongRef, so different controls are debounced separately, and attaches a
 * BookmarkTextWatcher to each field.
 */
package app.dialogs

import app.actions.BackKeyListener
import app.actions.TabClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.dialog.BaseBindingDialog
import app.browser.ShowKeyboardTask
import callbacks.ConfirmCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.video.player.easy.downloader.R
import app.ui.binding.AddBookmarkBinding
import kotlin.jvm.internal.Ref
import app.browser.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConfirmDialogFragment() : BaseBindingDialog<AddBookmarkBinding>() {
    /**
     * Called only after the URL passes isWebUrl. When it is null, a valid confirm just dismisses.
     */
    var onConfirm: ConfirmCallback? = null
    var initialName: String? = null
    var initialUrl: String? = null
    /**
     * When false, a valid confirm calls onConfirm but leaves the dialog open.
     */
    var dismissOnConfirm = true

    public override fun onStart() {
        super.onStart()
        var parent = view?.parent
        var bottomSheet = if (parent is View) parent as? View else null
        bottomSheet?.setBackgroundResource(R.color.transparent)
        // This requires the view to have a View parent; otherwise the non-null assertion throws.
        var mBehavior = BottomSheetBehavior.from(bottomSheet!!)
        mBehavior.setState(3)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AddBookmarkBinding {
        return AddBookmarkBinding.inflate(inflater)
    }

    override fun initViews() {
        if (!this.initialName.isNullOrEmpty()) {
            this.binding.etEditName.setText(this.initialName)
        }
        if (!this.initialUrl.isNullOrEmpty()) {
            // The watchers are attached further down, so this setText does not fire them and
            // confirm is enabled by hand.
            this.binding.btnConfirm.setEnabled(true)
            this.binding.etEditUrl.setText(this.initialUrl)
        }
        var textView = this.binding.btnConfirm
        textView.setOnClickListener(BookmarkClickListener(Ref.LongRef(), this, 0))
        var textView2 = this.binding.btnCancel
        textView2.setOnClickListener(BookmarkClickListener(Ref.LongRef(), this, 1))
        this.binding.llBg.setOnClickListener(TabClickListener(1))
        // Only flBg closes the dialog; llBg gets a different listener.
        this.binding.flBg.setOnClickListener(BookmarkClickListener(Ref.LongRef(), this, 2))
        this.binding.etEditName.addTextChangedListener(BookmarkTextWatcher(this, 0))
        this.binding.etEditUrl.addTextChangedListener(BookmarkTextWatcher(this, 1))
        var appCompatImageView = this.binding.ivClear1
        appCompatImageView.setOnClickListener(BookmarkClickListener(Ref.LongRef(), this, 3))
        var appCompatImageView2 = this.binding.ivClear2
        appCompatImageView2.setOnClickListener(BookmarkClickListener(Ref.LongRef(), this, 4))
        this.dialog?.setOnKeyListener(BackKeyListener(this, 1))
        this.binding.etEditUrl.setOnFocusChangeListener(com.google.android.material.datepicker.i_2(this, 3))
    }

    override fun setupViews() {
        // Confirm starts disabled until the URL field's watcher sees non-blank text.
        this.binding.btnConfirm.setEnabled(false)
        var context = this.binding.etEditName.context
        var etEditName = this.binding.etEditName
        etEditName.requestFocus()
        // Shows the soft keyboard for the name field
        AppScope.launch(Dispatchers.Main) { ShowKeyboardTask(context, etEditName).show() }
    }

    companion object {
        val DEFAULT_CODE: Int = 0
        @JvmField var resultCode: Int = DEFAULT_CODE
    }
}

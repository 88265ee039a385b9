/*
 * Shows a notification guide whose three clickable areas route through GuideNotifyClickListener.
 * AppState.guideNotifyShown marks the guide as showing from view setup until its view is
 * destroyed. Owners supply the confirm, neutral, cancel and dismiss lambdas, and the click
 * listeners and battery callbacks call them back.
 */
package app.dialogs

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import app.state.AppState
import app.ui.binding.GuideNotifyBinding
import kotlin.jvm.internal.Ref
import ui.dialog.BaseBindingDialog

class GuideNotifyDialog : BaseBindingDialog<GuideNotifyBinding>() {
    var onConfirm: (() -> Unit)? = null
    var onNeutral: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    var onDismissCallback: (() -> Unit)? = null

    override fun setupViews() {
        AppState.guideNotifyShown = true
        binding.apply {
            val lastClick0 = Ref.LongRef()
            tvLater.setOnClickListener(GuideNotifyClickListener(lastClick0, this@GuideNotifyDialog,
                DEFAULT_INDEX))
            val lastClick1 = Ref.LongRef()
            btnConfirm.setOnClickListener(GuideNotifyClickListener(lastClick1, this@GuideNotifyDialog,
                DEFAULT_INDEX +1))
            // The whole dialog area behaves like the confirm button but keeps its own debounce
            // clock.
            clDialog.setOnClickListener(GuideNotifyClickListener(Ref.LongRef(), this@GuideNotifyDialog,
                DEFAULT_INDEX +2))
        }
    }

    override fun initLauncher() {
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GuideNotifyBinding =
        GuideNotifyBinding.inflate(inflater)

    /**
     * Runs when the dialog is canceled by back press or an outside touch, which do not go through
     * the later button's listener.
     */
    override fun onCancel(dialog: DialogInterface) {
        onCancel?.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppState.guideNotifyShown = false
    }

    /**
     * Clearing this lets the owner dismiss the dialog without its dismiss callback running.
     */
    override fun clearDismissCallback() {
        onDismissCallback = null
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

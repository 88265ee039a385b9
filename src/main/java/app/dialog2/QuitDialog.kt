/*
 * Shows a quit confirmation bottom sheet with an optional native ad. The cancel and confirm
 * buttons get ConfirmDismissListener instances with kinds 0 and 1, and setupDialog fills the title
 * and expands the sheet. loadAd places an ad in rlAd and keeps one NativeAd2 in nativeAd, which
 * dismissal destroys.
 */
package app.dialog2

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ads.bidding.NativeAd2
import app.ads2.AdManager
import app.browser.PrefsStore
import app.browser.QuitDialogHelper
import app.ui.binding.QuitDialogBinding
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import ui.dialog.BaseBindingDialog

class QuitDialog : BaseBindingDialog<QuitDialogBinding>() {

    var onConfirm: (() -> Unit)? = null
    /**
     * Holds the ad currently shown; loadAd replaces it and onDismiss destroys it.
     */
    var nativeAd: NativeAd2? = null

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling the sheet triggers no action.
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        nativeAd?.destroy()
    }

    override fun onResume() {
        super.onResume()
        if (BaseApplication.contextProvider.p()) {
            // This check runs on every resume, so returning to the dialog can trigger another ad
            // load.
            loadAd(force = false)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): QuitDialogBinding {
        return QuitDialogBinding.inflate(inflater, container, false)
    }

    override fun bindButtons() {
        val cancelClickTime = androidx.emoji2.text.o_2.v(binding.btnCancel, "btnCancel")
        binding.btnCancel.setOnClickListener(ConfirmDismissListener(cancelClickTime, this, 0))

        val confirmClickTime = androidx.emoji2.text.o_2.v(binding.btnConfirm, "btnConfirm")
        binding.btnConfirm.setOnClickListener(ConfirmDismissListener(confirmClickTime, this, 1))
    }

    override fun setupDialog() {
        binding.tvTitle.text = getString(R.string.FD_quit_popup3, getString(R.string.show_app_name))

        val dlg = dialog
        // getDialog can be null, and then no shake listener is attached.
        if (dlg != null) {
            QuitDialogHelper.instance.attachShakeListener(dlg, binding.root)
        }
        // Open the bottom sheet fully expanded, without a collapsed state.
        (dialog as? com.google.android.material.bottomsheet.BottomSheetDialog)?.behavior?.apply {
            setPeekHeight(0)
            skipCollapsed = true
            setState(3)
        }
    }

    fun loadAd(force: Boolean) {
        // A positive value stored under this key hides the ad container and skips loading.
        if (PrefsStore.getInt("WisqCNYCNg", 0) > 0) {
            binding.rlAdParent.visibility = View.GONE
            return
        }
        if (BaseApplication.isInitialized) {
            return
        }
        binding.rlAdParent.visibility = View.VISIBLE
        val ad = AdManager.showNativeAd(
            R.layout.native_quit,
            requireActivity(),
            binding.rlAd,
            com.facebook.internal.g_2(this, 1),
            "FD_Ad_Quit_Native",
            force
        )
        if (ad != null) {
            // When a different ad is returned, the old one is destroyed before being replaced; a
            // null result keeps the previous ad.
            if (nativeAd !== ad) nativeAd?.destroy()
            nativeAd = ad
        }
        // Visibility follows nativeAd, so a previously loaded ad stays visible even when this call
        // returned null.
        binding.rlAdParent.visibility = if (nativeAd == null) View.GONE else View.VISIBLE

        (dialog as? com.google.android.material.bottomsheet.BottomSheetDialog)?.behavior?.setState(3)
    }
}

/*
 * One-time guide dialog shown before downloading, closed by tapping anywhere on its layout. It
 * runs the optional cb when dismissed and keeps AppState.firstGuideShow true while its view
 * exists.
 */
package app.actions

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.video.player.easy.downloader.R
import app.ui.binding.LinearBinding
import app.datastore.internal.AppState
import ui.dialog.BaseBindingDialog
import app.ads2.ButtonClickListener

class FirstGuideDialog : BaseBindingDialog<LinearBinding>() {
    var cb: (() -> Unit)? = null

    /**
     * Clearing cb means a later dismiss has no callback to run.
     */
    override fun dismissCb() {
        cb = null
    }

    override fun bindingInflate(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): LinearBinding {
        return LinearBinding.bind(
            inflater.inflate(
                R.layout.dialog_download_first_guide,
                null,
                false
            )
        )
    }

    override fun initData() {

    }

    override fun bindListener() {
        // Set while listeners are bound and reset in onDestroyView, so the flag tracks whether the
        // guide view is alive.
        AppState.firstGuideShow = true
        binding.root.setOnClickListener {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismiss handling; it does nothing if cb was never set or was already
        // cleared.
        cb?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppState.firstGuideShow = false
    }

}

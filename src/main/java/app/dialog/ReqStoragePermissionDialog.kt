/*
 * Shows a storage-permission prompt whose text includes the app name. Confirm and later taps go to
 * DialogButtonClickListener, which reads the pending callbacks on this dialog. pending must be set
 * before the user taps, or the buttons only dismiss the dialog.
 */
package app.dialog

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import app.util2.Tracker
import app.browser.DialogCallbacks
import app.ui.binding.DialogPermissionBinding
import com.video.player.easy.downloader.R
import kotlin.jvm.internal.Ref
import ui.dialog.BaseBindingDialog

class ReqStoragePermissionDialog : BaseBindingDialog<DialogPermissionBinding>() {
    var pending: DialogCallbacks? = null

    /**
     * A back press or outside tap counts as a "later" choice: onLater fires only while the shared
     * dismissCount is still zero.
     */
    override fun onCancel(dialog: DialogInterface) {
        pending?.let {
            if (Tracker.dismissCount == 0) {
                it.onLater()
            }
            Tracker.dismissCount++
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

    }

    override fun onRelease() {
        // Drops the callbacks, so a cancel or button tap after this does nothing beyond
        // dismissing.
        pending = null
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogPermissionBinding.inflate(inflater, container, false)

    override fun onViewCreated() {
    }

    override fun bindViews() {
        with(binding!!) {
            val desc = getString(
                R.string.FD_dialog_permisson_faile_desc_storage,
                getString(R.string.app_name)
            )
            tvDesc.text = desc
            // Each listener gets its own fresh LongRef, so each view keeps its own debounce time.
            clDialog.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 0))

            llConfirm.setOnClickListener(DialogButtonClickListener(Ref.LongRef(), this@ReqStoragePermissionDialog, 0))

            tvLater.setOnClickListener(DialogButtonClickListener(Ref.LongRef(), this@ReqStoragePermissionDialog, 1))
        }
    }
}

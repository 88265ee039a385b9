/*
 * Shows a bottom sheet of five actions for one file, and turns a tap into a call to onSelected
 * with the chosen action's string-resource text, then closes the sheet. The caller sets fileName
 * and onSelected before the sheet is bound. setupClickListeners copies fileName into the header
 * and attaches one debounced listener per row, each with its own last-click timestamp. onStart
 * then forces the sheet to open fully expanded.
 */
package app.playlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding.DialogFileOperationBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.video.player.easy.downloader.R
import ui.dialog.BaseBindingDialog

class FileOperationDialog : BaseBindingDialog<DialogFileOperationBinding>() {

    /**
     * Receives only the resolved label text, so a receiver must tell the actions apart by matching
     * the same string resources; when null, a tap still dismisses the sheet.
     */
    var onSelected: ((String) -> Unit)? = null

    /**
     * Read once, in setupClickListeners, so a later change does not update the header.
     */
    var fileName: String? = null

    override fun onStart() {
        super.onStart()
        // The sheet container is the parent of the fragment's view, which exists by onStart;
        // expanding here stops the list from opening at the peek height.
        val behavior: BottomSheetBehavior<*> =
            BottomSheetBehavior.from((view?.parent as? View)!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun bindData() {
    }

    override fun setupClickListeners() {
        binding.tvFilename.text = fileName
        // Each item ignores a click that follows its previous click within 500 ms
        var lastMoveoutClick = 0L
        // Example: lastMoveoutClick starts at 0, so the first tap passes; a tap 300 ms later is
        // dropped but still moves the timestamp, so another tap 300 ms after that is dropped too.
        binding.llMoveout.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            val elapsed = currentTimeMillis - lastMoveoutClick
            lastMoveoutClick = currentTimeMillis
            if (elapsed >= 500L) {
                onSelected?.invoke(getString(R.string.FD_menu_moveout))
                // Unlike dismiss(), this does not throw if the host's state has already been
                // saved.
                dismissAllowingStateLoss()
            }
        }
        var lastShareClick = 0L
        binding.llShare.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            val elapsed = currentTimeMillis - lastShareClick
            lastShareClick = currentTimeMillis
            if (elapsed >= 500L) {
                onSelected?.invoke(getString(R.string.FD_doc_share1))
                dismissAllowingStateLoss()
            }
        }
        var lastRenameClick = 0L
        binding.llRename.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            val elapsed = currentTimeMillis - lastRenameClick
            lastRenameClick = currentTimeMillis
            if (elapsed >= 500L) {
                onSelected?.invoke(getString(R.string.FD_Rename))
                dismissAllowingStateLoss()
            }
        }
        var lastDeleteClick = 0L
        binding.llDelete.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            val elapsed = currentTimeMillis - lastDeleteClick
            lastDeleteClick = currentTimeMillis
            if (elapsed >= 500L) {
                onSelected?.invoke(getString(R.string.FD_doc_delete3))
                dismissAllowingStateLoss()
            }
        }
        var lastPropertyClick = 0L
        binding.llProperty.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            val elapsed = currentTimeMillis - lastPropertyClick
            lastPropertyClick = currentTimeMillis
            if (elapsed >= 500L) {
                onSelected?.invoke(getString(R.string.FD_player_property))
                dismissAllowingStateLoss()
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // attachToParent is false because the dialog attaches the returned root itself.
        return DialogFileOperationBinding.inflate(inflater, container, false);
    }

}

/*
 * Builds a dialog fragment offering two guide buttons, each wired to a GuideClickListener that
 * opens a guide screen and then dismisses the dialog. AppState.isNoClipboardDialogShowing is set
 * true when the content is bound and false in onDestroyView, so it tracks whether the dialog's
 * view exists.
 */
package app.dialog2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.video.player.easy.downloader.R
import app.state.AppState
import app.ui.binding.DialogNoClipboardBinding
import kotlin.jvm.internal.Ref
import ui.dialog.BaseBindingDialog

class NoClipboardDialog : BaseBindingDialog<DialogNoClipboardBinding>() {

    override fun onDestroyView() {
        super.onDestroyView()
        AppState.isNoClipboardDialogShowing = false
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogNoClipboardBinding {
        // This inflates through the fragment's layoutInflater rather than the inflater passed in,
        // and attaches no parent.
        val root = layoutInflater.inflate(R.layout.dialog_no_clipboard, null, false)
        val btnGuide1 = root.findViewById<AppCompatTextView>(R.id.btn_guide1)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.btn_guide1)}")
        val btnGuide2 = root.findViewById<AppCompatTextView>(R.id.btn_guide2)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.btn_guide2)}")
        // iv_icon and tv_title are only checked to exist. The binding keeps just the two buttons
        // and v_top.
        root.findViewById<AppCompatImageView>(R.id.iv_icon)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_icon)}")
        root.findViewById<AppCompatTextView>(R.id.tv_title)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tv_title)}")
        val vTop = root.findViewById<View>(R.id.v_top)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.v_top)}")
        // This throws ClassCastException if the layout root is not a LinearLayoutCompat.
        val root2 = root as LinearLayoutCompat
        return DialogNoClipboardBinding(root2, btnGuide1, btnGuide2, vTop)
    }

    override fun onContentReady() {

    }

    override fun bindContent() {
        AppState.isNoClipboardDialogShowing = true

        // Separate LongRefs keep the two buttons' 500 ms debounces apart. Id 0 opens the download
        // guide and id 1 opens the guide tab.
        binding.btnGuide1.setOnClickListener(GuideClickListener(Ref.LongRef(), this, 0))
        binding.btnGuide2.setOnClickListener(GuideClickListener(Ref.LongRef(), this, 1))
    }
}

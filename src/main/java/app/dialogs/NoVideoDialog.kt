/*
 * Shows a dialog whose description is formatted from a string resource with the app name filled
 * in, with one phrase styled, and wires three controls to NoVideoClickListener. All setup happens
 * in setupViews; initViews is empty. Only the later button reaches onDismissCallback, while
 * confirm and background taps simply close the dialog.
 */
package app.dialogs

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ui.dialog.BaseBindingDialog
import com.video.player.easy.downloader.R
import app.ui.binding.NoVideoBinding
import kotlin.jvm.internal.Ref

class NoVideoDialog : BaseBindingDialog<NoVideoBinding>() {
    /**
     * Invoked only by the later button, before dismissing. If left null, that button behaves like
     * the others.
     */
    var onDismissCallback: (() -> Unit?)? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NoVideoBinding {
        return NoVideoBinding.inflate(inflater)
    }

    override fun initViews() {
    }

    override fun setupViews() {
        var string = getString(R.string.FD_play_first_popup2, getString(R.string.show_app_name))
        var spannableString = SpannableString(string)
        var string2 = getString(R.string.FD_play_first_popup2_bold)
        // The phrase is searched for in the formatted text, so it must appear there verbatim.
        // Otherwise indexOf gives -1 and plain text is shown.
        var indexOf = string.indexOf(string2)
        // Highlight the bold part of the description when it is present
        if (indexOf != -1) {
            // The end index is exclusive: a 5-character phrase found at index 12 is styled from 12
            // up to 17.
            var length = string2.length + indexOf
            // Both spans cover the same range with the same flags.
            spannableString.setSpan(StyleSpan(1), indexOf, length, 33)
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.c5)), indexOf, length, 33)
            this.binding.tvDesc.setText(spannableString)
        } else {
            this.binding.tvDesc.setText(string)
        }
        var textView = this.binding.btnConfirm
        textView.setOnClickListener(NoVideoClickListener(Ref.LongRef(), this, 0))
        // Each control gets its own LongRef, so quick taps on different controls are not debounced
        // against each other.
        this.binding.clDialog.setOnClickListener(NoVideoClickListener(Ref.LongRef(), this, 1))
        var textView2 = this.binding.tvLater
        textView2.setOnClickListener(NoVideoClickListener(Ref.LongRef(), this, 2))
    }
}

package app.feedback

import app.ui.binding.FeedbackFragmentBinding
import com.blankj.utilcode.util.w_2
import com.video.player.easy.downloader.R
import androidx.core.content.ContextCompat as ColorCompat

/**
 * Callbacks of the feedback form.
 * id 0: the text changed; updates the submit button and the length counter.
 * Other ids: the submit result; shows a toast and enables the submit button again.
 */
internal class FeedbackTextCallback(
    private val fragment: RatingDialogFragment,
    private val id: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (id) {
            0 -> {
                val text = value as CharSequence
                val length = text.length
                val binding = fragment.binding!! as FeedbackFragmentBinding

                // Submit is enabled by any non-empty text, but the click handler still trims and
                // ignores blank input.
                binding.btnSubmit.setEnabled(length > 0)
                // The counter turns to colour t7 exactly at 500 characters, the form's limit, and
                // is t3 below it.
                val color = if (length == 500) R.color.t7 else R.color.t3
                binding.tvCount.setText(length.toString())
                binding.tvCount.setTextColor(ColorCompat.getColor(fragment.requireContext(), color))
                binding.tvLimit.setTextColor(ColorCompat.getColor(fragment.requireContext(), color))

                return Unit
            }

            else -> {
                // A null result counts as failure, like false.
                val success = value as Boolean?
                if (success == true) {
                    w_2.c(R.string.FD_toast_submit_succeed)
                    // Only a successful submit closes the dialog; on failure the form stays open
                    // so the text can be sent again.
                    fragment.dismissAllowingStateLoss()
                } else {
                    w_2.c(R.string.FD_toast_submit_failed)
                }
                (fragment.binding!! as FeedbackFragmentBinding).btnSubmit.setEnabled(true)

                return Unit
            }
        }
    }
}

/*
 * Turns taps on the rating dialog into analytics events and the fragment's next step. Every branch
 * stores the current time in clickTimer before checking the gap, so an ignored tap also restarts
 * the window, and listeners given the same LongRef share one window. Accepted rating taps report
 * an event through EventReporter and call launchFeedback; an accepted submit hands the trimmed
 * text to the fragment's view model.
 */
package app.feedback

import android.view.View
import app.report.EventReporter
import app.ui.binding.FeedbackFragmentBinding
import kotlin.jvm.internal.Ref

// Click handler for the rating dialog's buttons, by index:
//   0     → confirm the star rating
//   1     → "good" answer
//   2     → "not good" answer
//   other → submit the feedback text
// A tap less than 500 ms after the previous one (kept in clickTimer) is ignored.
internal class RatingButtonClickListener(
    private val clickTimer: Ref.LongRef,
    private val fragment: RatingDialogFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                // ── Debounce ──────────────────────────────────────────────────────
                val now = System.currentTimeMillis()
                // Example: a previous tap at 10000 ms and this one at 10300 give 300, under 500,
                // so nothing happens and the stamp becomes 10300; a tap at 10800 then gives
                // exactly 500 and passes.
                val now_diff = now - clickTimer.element
                clickTimer.element = now

                if (now_diff >= 500L) {
                    val rating = fragment.getRatingBinding().ratingbar.getRating()
                    // A rating of 0 or less sends no event and calls nothing, yet the tap has
                    // still restarted the debounce window.
                    if (rating > 0) {
                        // Analytics event name differs by star level:
                        //   full 5★ → "ED_rate_popup_5star"
                        //   < 5★    → "ED_rate_popup_less5"
                        if (rating >= 5.0f) {
                            EventReporter.reportEvent("ED_rate_popup_5star", null)
                        } else {
                            EventReporter.reportEvent("ED_rate_popup_less5", null)
                        }
                        // true only for a five-star rating
                        fragment.launchFeedback(rating >= 5.0f)
                    }
                }
            }

            1 -> {
                // ── Debounce ──────────────────────────────────────────────────────
                val now = System.currentTimeMillis()
                val now_diff = now - clickTimer.element
                clickTimer.element = now
                
                if (now_diff >= 500L) {
                    EventReporter.reportEvent("ED_rate_popup_good", null)
                    // A good answer takes the same launchFeedback(true) path as a five-star
                    // rating.
                    fragment.launchFeedback(true)
                }
            }

            2 -> {
                // ── Debounce ──────────────────────────────────────────────────────
                val now = System.currentTimeMillis()
                val now_diff = now - clickTimer.element
                clickTimer.element = now
                
                if (now_diff >= 500L) {
                    EventReporter.reportEvent("ED_rate_popup_bad", null)
                    fragment.launchFeedback(false)
                }
            }

            else -> {
                // ── Debounce ──────────────────────────────────────────────────────
                val now = System.currentTimeMillis()
                val now_diff = now - clickTimer.element
                clickTimer.element = now
                
                if (now_diff >= 500L) {
                    // ── Feedback submit ───────────────────────────────────────────────
                    val binding = fragment.binding!! as FeedbackFragmentBinding
                    val text = binding.edtFeedback.getText()
                    // Null or whitespace-only text submits nothing and leaves the button enabled.
                    if (text != null) {
                        val trimmedText = text.toString().trim()
                        if (trimmedText.isNotEmpty()) {
                            (fragment.binding!! as FeedbackFragmentBinding).btnSubmit.setEnabled(false)
                            // The button was disabled just before, so further taps cannot send the
                            // same text again while it stays disabled; FeedbackTextCallback's
                            // result branch enables it again.
                            fragment.viewModel.submitFeedback(trimmedText)
                        }
                    }
                }
            }
        }
    }
}

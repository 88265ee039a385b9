package app.feedback

import android.view.View
import android.view.Window
import android.view.WindowManager
import app.ui.binding.FeedbackFragmentBinding
import com.blankj.utilcode.util.d_2
import com.google.android.play.core.review.ReviewManager
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay
import runnables.ViewRunnable
import ui.ErrorLogger

internal suspend fun RatingDialogFragment.requestReviewCoroutine(useInAppReview: Boolean) {

    // ── Branch A: useInAppReview == true ────────────────────────────────────

    if (useInAppReview) {
        // Wait for the ReviewInfo requested earlier; without it the dialog just closes.
        val reviewInfo = job?.await()
        // A null job or a failed fetch both give null, and the dialog closes with no review shown.
        if (reviewInfo == null) {
            dismissAllowingStateLoss()
            return
        }

        // The review flow needs the host Activity.
        val activity = activity ?: return

        // Without a review manager the dialog just closes.
        if (selectSheetBinding.value == null) {
            dismissAllowingStateLoss()
            return
        }

        // Launch the Google Play in-app review flow and wait until it completes.
        try {
            val reviewManager = selectSheetBinding.value as ReviewManager
            val task = reviewManager.launchReviewFlow(activity, reviewInfo)
            // Suspends until the review flow task finishes; its result is not used.
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                com.bumptech.glide.d_2.a1(task, continuation)
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }

        // Close this dialog whether or not the review flow succeeded.
        dismissAllowingStateLoss()
        // The return keeps the in-app branch from falling into the feedback form below.
        return
    }

    // ── Branch B: useInAppReview == false ───────────────────────────────────

    // Wait 300 ms before switching to the feedback form.
    delay(300L)

    // The dialog is gone; its views must not be touched.
    if (isDetached) return

    val binding = binding!! as FeedbackFragmentBinding

    // Hide the current content and show the feedback form.
    (ratingSheetBinding.value as androidx.viewbinding.ViewBinding).root.setVisibility(View.GONE)
    binding.clEdt.setVisibility(View.VISIBLE)

    // This local is never read.
    val step = RatingStep.RATING

    d_2.a(binding.edtFeedback)

    var win: Window? = null
    if (dialog != null) win = dialog!!.window

    // Posts work on the root view so it runs after the form has become visible.
    if (view != null) view!!.post(ViewRunnable(view!!, 2))

    // Resize the layout for the keyboard; the keyboard starts hidden.
    win?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
}

package app.feedback

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import ui.ErrorLogger

// Requests a ReviewInfo from Google Play, needed to launch the in-app review flow.
// Returns null when there is no review manager or the request fails.
internal suspend fun RatingDialogFragment.fetchReviewInfoCoroutine(): ReviewInfo? {
    // No review manager means no request is made.
    val reviewSheetInstance = selectSheetBinding.value ?: return null

    return try {
        val reviewManager = reviewSheetInstance as ReviewManager
        val reviewInfo = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            com.bumptech.glide.d_2.R0(reviewManager, continuation)
        }

        // A result of any other type throws ClassCastException, which is caught and gives null.
        reviewInfo as ReviewInfo
    } catch (e: Exception) {
        // Log the failure; null tells the caller there is no ReviewInfo.
        ErrorLogger.log(e)
        null
    }

}

package app.feedback

import kotlinx.coroutines.CoroutineScope

/** The review request as the block the dialog launches. */
@Suppress("FunctionName")
internal fun RequestReviewCoroutine(useInAppReview: Boolean, fragment: RatingDialogFragment): suspend CoroutineScope.() -> Unit =
    { fragment.requestReviewCoroutine(useInAppReview) }

/** The ReviewInfo fetch as the block the dialog starts on setup. */
@Suppress("FunctionName")
internal fun FetchReviewInfoCoroutine(fragment: RatingDialogFragment): suspend CoroutineScope.() -> Any? =
    { fragment.fetchReviewInfoCoroutine() }

package app.tasks

import app.feedback.RatingDialogFragment

/** A rating prompt waits for the next screen the user comes back to. */
private var ratingPending = false

var RatingDialogFragment.Companion.pendingShow: Boolean
    get() = ratingPending
    set(value) { ratingPending = value }

/** The rule that decides whether the queued prompt is due (PopupHelper). */
val RatingDialogFragment.Companion.DEFAULT_CONFIG get() = app.feedback.PopupHelper

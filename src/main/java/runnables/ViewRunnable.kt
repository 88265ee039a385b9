package runnables

/** The view operations runnable under the name the review form posts. */
typealias ViewRunnable = app.ui.util.ViewAction

package app.actions

/** The list rows' debounced click listener under the name the view holders use. */
typealias ActionClickListener = DebouncedClickListener

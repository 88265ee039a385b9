package app.ads2

/** The dialogs' name for the shared debounced button listener. */
typealias ActionClickListener = ButtonClickListener

package browsertab

/** The browser tab's debounced button clicks (kind picks the button). */
typealias SingleClickListener = app.download.callbacks.TabClickListener

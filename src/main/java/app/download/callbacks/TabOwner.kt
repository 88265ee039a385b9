package app.download.callbacks

/** The find-in-page action of a browser tab, which knows its tab. */
typealias TabOwner = browsertab.MediaFileMenuCallback

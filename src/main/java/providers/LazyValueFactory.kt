package providers

/** The app's lazy-value factory under the name the popup menu uses (6: the menu's label-to-icon map). */
typealias LazyValueFactory = app.bookmark.ui.ChromeClientFactory

package themes

/** The themed context the list views are built with. */
typealias ThemedContext = android.view.ContextThemeWrapper

package app.report

import app.browser.SearchEngine

/** A search engine's name text, icon and stored key, as the settings row shows and saves them. */
val SearchEngine.nameRes: Int get() = desc
val SearchEngine.iconRes: Int get() = icon
val SearchEngine.id: String get() = key

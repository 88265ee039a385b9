package app.search

/** The list a site row belongs to: the row shows itself selected when it is [selectedItem]. */
interface SiteListener {
    val selectedItem: Any?
}

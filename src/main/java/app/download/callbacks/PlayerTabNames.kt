package app.download.callbacks

/** One folder page of the Player tab's pager and the grid that lists its videos. */
typealias PlaylistGroup = WebSiteCategoryItem
typealias PlaylistAdapterItems = PlayerVideoAdapter

/** The folder the grid shows. */
var PlayerVideoAdapter.currentUrl: String
    get() = filter
    set(value) { filter = value }

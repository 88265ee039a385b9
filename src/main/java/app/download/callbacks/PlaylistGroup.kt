package app.download.callbacks

/** One folder page of the player tab's pager: selected while its files load, expanded once loaded. */
typealias PlaylistGroup = WebSiteCategoryItem

/** A page's file list. */
typealias PlaylistAdapterItems = PlayerVideoAdapter

/** The folder the list shows. */
internal var PlayerVideoAdapter.currentUrl: String
    get() = filter
    set(value) { filter = value }

/** The folder of the page the list belongs to: the player opens with that folder's files. */
val PlayerVideoAdapter.tag: String get() = filter

package app.bookmark.ui

import app.bookmark.Bookmark

/** A row of the bookmark list or the folder picker: the entry, its tick, and whether its url is on the speed dial. */
data class BookmarkListItem(
    val bookmark: Bookmark,
    var selected: Boolean = false,
    var showReal: Boolean = false,
    val isSearchResult: Boolean = false
) {
    /** 0 a row of the folder being browsed, 1 a search result (BookmarkListController). */
    val viewType: Int get() = if (isSearchResult) 1 else 0
}

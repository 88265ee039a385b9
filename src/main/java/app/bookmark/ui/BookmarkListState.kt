package app.bookmark.ui

import app.bookmark.Bookmark

/** What the bookmark list shows: one folder's entries, or the matches of a search. */
class BookmarkListState(val items: List<Bookmark>, val isSearching: Boolean)

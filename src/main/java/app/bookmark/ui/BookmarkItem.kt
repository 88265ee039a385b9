package app.bookmark.ui

/** The bookmark row under the name the list actions use. */
typealias BookmarkItem = BookmarkListItem

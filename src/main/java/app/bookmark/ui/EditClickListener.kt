package app.bookmark.ui

/** The rename click on a detected video row (kind 2 of the shared listener). */
internal typealias EditClickListener = BookmarkClickListener2

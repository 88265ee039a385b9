package model

/** The soft-delete state of bookmark and history rows. */
typealias DeleteType = app.bookmark.ui.DeleteType

package search

/** The list popup menu. */
typealias PopupMenu = app.ui.common.PopupMenu

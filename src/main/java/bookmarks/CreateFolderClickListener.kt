/*
 * Lets bookmarks code name app.bookmark.ui.FolderActivityClickListener as
 * CreateFolderClickListener.
 */
package bookmarks

internal typealias CreateFolderClickListener = app.bookmark.ui.FolderActivityClickListener

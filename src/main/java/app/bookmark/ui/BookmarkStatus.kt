/*
 * BookmarkStatus is another name for DeleteType, the soft-delete state enum.
 */
package app.bookmark.ui

typealias BookmarkStatus = DeleteType

package app.bookmark.ui

/** What a bookmark row is: a page or a folder (stored by name in typeStatus). */
enum class ItemType { URL, FOLDER }

typealias BookmarkKind = ItemType

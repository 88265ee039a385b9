package app.bookmark.ui

/** Soft-delete state of a bookmark or history row (stored by name in deleteType). */
enum class DeleteType { EXIST, DELETED }

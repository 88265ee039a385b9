package app.bookmark.ui

/** Soft-delete state of a bookmark or history row (stored by name in deleteType). */
enum class DeleteType {
    EXIST, DELETED;

    companion object {
        /** The state stored under [name], or null for an unknown name. */
        @JvmField
        val fromString: (Any?) -> Any? = { name -> values().firstOrNull { it.name == name } }
    }
}

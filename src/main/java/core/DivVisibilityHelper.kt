package core

/** Maps the string ids of layout blocks to view ids; -1 for an id not known. */
interface DivVisibilityHelper {
    fun indexOfAdapter(id: String): Int
}

package items

/** One value of a chunk provider's list. */
interface ChunkItem {
    /** True when the value never changes. */
    fun isStatic(): Boolean
}

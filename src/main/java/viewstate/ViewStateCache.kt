package viewstate

object ViewStateCache {
    /** Views whose saved state is kept, by id. */
    @JvmField
    val views = android.util.SparseArray<Any>()
}

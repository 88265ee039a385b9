package filters

/** Tests one row of a cursor. */
fun interface RowPredicate : (storage.CursorRow) -> Boolean

/** Tests an action key. */
fun interface ActionFilter {
    fun matches(key: Any?): Boolean
}

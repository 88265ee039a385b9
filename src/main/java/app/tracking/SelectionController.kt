package app.tracking

/** Records what was selected, and where. */
interface SelectionTracker {
    fun track(first: Any?, second: Any?, items: List<*>, kind: String)
}

interface SelectionController {
    val tracker: SelectionTracker
    val source: Pair<Any?, Any?>
}

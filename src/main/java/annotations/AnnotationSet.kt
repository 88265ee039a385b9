package annotations

/** The annotations on a type. */
interface AnnotationSet : Iterable<Any> {
    fun isEmpty(): Boolean = !iterator().hasNext()
}

/** The annotations of [delegate] that pass [filter]. */
class FilteredAnnotationSet(private val delegate: AnnotationSet, private val filter: (Any) -> Boolean) : AnnotationSet {
    override fun iterator(): Iterator<Any> = delegate.filter(filter).iterator()
}

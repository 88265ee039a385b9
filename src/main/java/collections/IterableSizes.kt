package collections

object IterableSizes {
    /** The size of a collection, or [default] for an iterable whose size is unknown. */
    @JvmStatic
    fun sizeOrDefault(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}
typealias ListSizeUtils = IterableSizes

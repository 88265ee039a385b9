package wi

/** A read-only list, as ElementIterator kind 6 walks it. */
typealias d_2<E> = kotlin.collections.AbstractList<E>

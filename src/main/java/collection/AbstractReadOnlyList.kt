package collection

/** A read-only list over a source of its own: subclasses give getSize and get, the rest comes from the library's list. */
abstract class AbstractReadOnlyList : AbstractList<Any?>()

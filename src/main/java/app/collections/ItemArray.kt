package app.collections

/** An array and the count of its slots in use (ElementIterator walks it). */
class ItemArray(@JvmField var items: Array<Any?>, @JvmField var size: Int)

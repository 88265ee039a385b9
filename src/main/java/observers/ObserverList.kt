package observers

/** A subscription that [close] ends. */
fun interface Disposable : AutoCloseable {
    override fun close()
}

/** Observers in the order they were added. */
class ObserverList {
    val items = ArrayList<Any?>()
}

class ObserverIterator(list: ObserverList) : Iterator<Any?> {
    private val snapshot = ArrayList(list.items)
    private var index = 0

    override fun hasNext() = index < snapshot.size

    override fun next(): Any? = snapshot[index++]
}

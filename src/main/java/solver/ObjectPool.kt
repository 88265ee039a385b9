package solver

/** Keeps up to [capacity] released objects for reuse ([kind] names what it pools). */
class ObjectPool(val capacity: Int, val kind: Int) {
    private val items = ArrayDeque<Any>()

    fun acquire(): Any? = items.removeLastOrNull()

    fun release(item: Any): Boolean = if (items.size < capacity) { items.addLast(item); true } else false
}

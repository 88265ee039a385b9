package wl

import app.ui.util.CombinedIterator

/** A sequence pairing the elements of [b] and [c] through [d]; it ends with the shorter one. */
class g_2<T1, T2, V>(@JvmField val b: Sequence<T1>, @JvmField val c: Sequence<T2>, @JvmField val d: (T1, T2) -> V) : Sequence<V> {
    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<V> = CombinedIterator(this) as Iterator<V>
}

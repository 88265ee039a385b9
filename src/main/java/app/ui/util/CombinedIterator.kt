/*
 * Iterates in one of two ways chosen by the constructor. Built from an iterator, it walks a tree
 * depth-first in pre-order: each element is returned, and if the function held in current yields a
 * non-empty child iterator, the present iterator is pushed onto the list in source and iteration
 * moves into the children. When a level runs out, it pops back to the parent level. Built from
 * g_2, it pairs g_2.b's iterator with the sequence g_2.c and returns g_2.d applied to each pair.
 */
package app.ui.util

import android.view.ViewGroup
import androidx.core.view.children
import items.ItemNode
import util.StringUtil
import wl.g_2

class CombinedIterator : MutableIterator<Any?> {
    @JvmField val mode: Int
    @JvmField val source: Any?
    @JvmField var iterator: Iterator<*>
    @JvmField var current: Any?

    constructor(iterator: Iterator<*>) {
        mode = 0
        // Maps an element to the iterator over its children, or null for a leaf
        current = { child: Any? -> (child as? ViewGroup)?.children?.iterator() }
        source = ArrayList<Any?>()
        this.iterator = iterator
    }

    constructor(merge: g_2<*, *, *>) {
        mode = 2
        source = merge
        iterator = merge.b.iterator()
        current = (merge.c as Sequence<*>).iterator()
    }

    override fun hasNext(): Boolean = when (mode) {
        // Both sides must still have an element, so the shorter of the two decides how many pairs
        // come out.
        2 -> this.iterator.hasNext() && (current as Iterator<*>).hasNext()
        else -> iterator.hasNext()
    }

    override fun next(): Any? {
        when (mode) {
            1 -> {
                val node = iterator.next() as ItemNode
                current = node
                return node
            }
            2 -> {
                val next1 = this.iterator.next()
                val next2 = (current as Iterator<*>).next()
                @Suppress("UNCHECKED_CAST")
                return ((source as g_2<*, *, *>).d as (Any?, Any?) -> Any?)(next1, next2)
            }
        }
        val next = iterator.next()
        @Suppress("UNCHECKED_CAST")
        val iteratorChild = (current as (Any?) -> Iterator<*>?)(next)
        // A ViewGroup with no children gives an empty iterator and is treated like a leaf, so
        // nothing is pushed for it.
        if (iteratorChild?.hasNext() == true) {
            @Suppress("UNCHECKED_CAST")
            (source as MutableList<Iterator<*>>).add(iterator)
            iterator = iteratorChild
            return next
        }
        // Advance to next non-empty level, backtracking as needed
        while (!iterator.hasNext()) {
            @Suppress("UNCHECKED_CAST")
            val list = source as MutableList<Iterator<*>>
            if (list.isEmpty()) break
            iterator = list.last()
            list.removeLast()
        }
        return next
    }

    override fun remove() {
        when (mode) {
            1 -> {
                (iterator as MutableIterator<*>).remove()
                StringUtil.fail(source)
                throw NullPointerException()
            }
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }

}

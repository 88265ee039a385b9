/*
 * Walks an array-like source through a shared index, with kind choosing how source is cast and
 * read. The secondary constructors fix kind per array type. Primitive arrays come back as their
 * unsigned counterparts, so a byte of -1 is returned as UByte 255. For primitive kinds, next
 * advances index only after its bounds check passes, and remove works only for the ViewGroup kind.
 */
package app.ui.util

import android.view.ViewGroup
import app.collections.ItemArray
import wi.d_2
import java.util.NoSuchElementException

open class ElementIterator(@JvmField val source: Any, @JvmField val kind: Int) : MutableIterator<Any?> {

    constructor(collection: ItemArray) : this(collection, 1)
    constructor(bytes: ByteArray) : this(bytes, 2)
    constructor(ints: IntArray) : this(ints, 3)
    constructor(longs: LongArray) : this(longs, 4)
    constructor(shorts: ShortArray) : this(shorts, 5)
    constructor(objects: Array<Any?>) : this(objects, 7)

    /**
     * Position of the next element; each successful next adds one.
     */
    @JvmField var index = 0

    final override fun hasNext() = when (kind) {
        0 -> index < (source as ViewGroup).childCount
        1 -> (source as ItemArray).size > index
        2 -> index < (source as ByteArray).size
        3 -> index < (source as IntArray).size
        4 -> index < (source as LongArray).size
        5 -> index < (source as ShortArray).size
        6 -> index < (source as d_2<*>).size
        else -> index < (source as Array<*>).size
    }

    /**
     * For Array sources, index is bumped before the read can throw, so the catch steps it back and
     * rethrows as NoSuchElementException, leaving index equal to the size.
     */
    final override fun next(): Any? = when (kind) {
        0 -> (source as ViewGroup).getChildAt(index++) ?: throw IndexOutOfBoundsException()
        1 -> (source as ItemArray).items[index++]
        2 -> {
            // also checks the old index and bumps it, while let reads at that old position, so a
            // failed call leaves index unchanged.
            index.also { pos ->
                if (pos >= (source as ByteArray).size) throw NoSuchElementException(index.toString())
                index = pos + 1
            }.let { (source as ByteArray)[it].toUByte() }
        }
        3 -> {
            index.also { pos ->
                if (pos >= (source as IntArray).size) throw NoSuchElementException(index.toString())
                index = pos + 1
            }.let { (source as IntArray)[it].toUInt() }
        }
        4 -> {
            index.also { pos ->
                if (pos >= (source as LongArray).size) throw NoSuchElementException(index.toString())
                index = pos + 1
            }.let { (source as LongArray)[it].toULong() }
        }
        5 -> {
            index.also { pos ->
                if (pos >= (source as ShortArray).size) throw NoSuchElementException(index.toString())
                index = pos + 1
            }.let { (source as ShortArray)[it].toUShort() }
        }
        6 -> {
            if (!hasNext()) throw NoSuchElementException()
            (source as d_2<*>)[index++]
        }
        else ->
            try { (source as Array<*>)[index++] }
            catch (e: ArrayIndexOutOfBoundsException) { index--; throw NoSuchElementException(e.message) }
    }

    final override fun remove() =
        when (kind) {
            // Decrementing first removes the child that next just returned and leaves index
            // pointing at the child that now follows it.
            0 -> (source as ViewGroup).removeViewAt(--index)
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }

}

/*
 * Stores an immutable set of ints as two 64-bit masks covering the window offset..offset+127, plus
 * a sorted array of values below offset. contains picks a mask or searches the array by the
 * value's distance from offset, and iterator yields the array, then low, then high, which is
 * ascending order. add returns a new instance, or this if 1 is already present. When 1 lies above
 * the window, add first moves the window up to offset 0, spilling negative bits into the array,
 * and then retries.
 */
package app.dispatch

import support.CommonUtils

/**
 * Values above offset + 127 cannot be stored. sparse must stay ascending and hold only values
 * below offset, because contains binary-searches it and iterator relies on that order.
 */
class IntSet(
    @JvmField val high: Long,
    @JvmField val low: Long,
    @JvmField val offset: Int,
    @JvmField val sparse: IntArray?
) : Iterable<Int> {

    fun contains(value: Int): Boolean {
        // With offset 10, value 12 gives bit 2 of low, value 80 gives bit 70 (bit 6 of high), and
        // value 5 gives -5, which is looked up in sparse.
        val bit = value - offset
        return if (bit in 0..63) {
            ((1L shl bit) and low) != 0L
        } else if (bit in 64..127) {
            ((1L shl (bit - 64)) and high) != 0L
        } else if (bit > 0) {
            false
        } else {
            // A null sparse means there are no values below offset; otherwise a non-negative
            // search result counts as found.
            sparse?.let { sparse ->
                return CommonUtils.binarySearch(value, sparse) >= 0
            }
            false
        }
    }

    // Returns a set that also contains the value 1.
    fun add(): IntSet {
        val bit = 1 - offset
        if (bit in 0..63) {
            val bitMask = 1L shl bit
            if ((low and bitMask) == 0L) {
                // The change is made in a copy, so the receiver is never modified; if the bit is
                // already set, the branch falls through to return this.
                return IntSet(high, low or bitMask, offset, sparse)
            }
        } else if (bit in 64..127) {
            val bitMask = 1L shl (bit - 64)
            if ((high and bitMask) == 0L) {
                return IntSet(high or bitMask, low, offset, sparse)
            }
        } else if (bit >= 128) {
            // Reaching this branch means offset is at most -127, so 1 lies above the window.
            if (!contains(1)) {
                // Move the bit window up until it starts at 0, spilling low bits into the sparse list.
                var newHigh = high
                var newLow = low
                var newOffset = offset
                var newSparse: ArrayList<Int>? = null
                // Each pass spills the negative values of low into sparse. Once high is empty, the
                // window resets to offset 0 keeping any non-negative bits, so at most two passes run.
                while (newOffset < 0) {
                    if (newLow != 0L) {
                        var list = newSparse
                        if (list == null) {
                            list = ArrayList()
                            if (sparse != null) {
                                for (element in sparse) {
                                    list.add(element)
                                }
                            }
                            newSparse = list
                        }
                        for (index in 0 until 64) {
                            // The index + newOffset < 0 test keeps non-negative values in the
                            // masks. Spilled values are appended in ascending order after the old
                            // entries, which all lie below the old offset, so the list stays
                            // sorted.
                            if ((newLow and (1L shl index)) != 0L && index + newOffset < 0) {
                                list.add(index + newOffset)
                            }
                        }
                    }
                    if (newHigh == 0L) {
                        // Shifting right by -newOffset drops the already-spilled negative bits so
                        // that value 0 lands on bit 0; for example, offset -10 shifts by 10. At
                        // -64 or lower every low bit was negative, and the guard also avoids a
                        // 64-bit shift, which the JVM masks to a shift of 0.
                        newLow = if (newOffset > -64) newLow ushr -newOffset else 0L
                        newOffset = 0
                        break
                    }
                    newOffset += 64
                    newLow = newHigh
                    newHigh = 0L
                }
                // The loop always exits through the break with offset 0, so the recursive add sets
                // bit 1 of low. If nothing spilled, the old sparse array is reused.
                return IntSet(newHigh, newLow, newOffset, newSparse?.toIntArray() ?: sparse).add()
            }
        } else {
            val sparse = sparse ?: return IntSet(high, low, offset, intArrayOf(1))
            val location = CommonUtils.binarySearch(1, sparse)
            if (location < 0) {
                // A miss returns -(insertion point) - 1. For example, sparse [-5, 3] gives -2, so
                // insertLocation is 1 and the new array is [-5, 1, 3].
                val insertLocation = -(location + 1)
                val newSize = sparse.size + 1
                val newSparse = IntArray(newSize)
                sparse.copyInto(newSparse, 0, 0, insertLocation)
                sparse.copyInto(newSparse, insertLocation + 1, insertLocation, newSize - 1)
                newSparse[insertLocation] = 1
                return IntSet(high, low, offset, newSparse)
            }
        }
        return this
    }

    override fun iterator(): Iterator<Int> = sequence {
        val below = sparse
        if (below != null) {
            for (element in below) {
                yield(element)
            }
        }
        if (low != 0L) {
            for (index in 0 until 64) {
                if ((low and (1L shl index)) != 0L) {
                    // Bit index maps back to value index + offset in low, and to index + 64 +
                    // offset in high.
                    yield(index + offset)
                }
            }
        }
        if (high != 0L) {
            for (index in 0 until 64) {
                if ((high and (1L shl index)) != 0L) {
                    yield(index + 64 + offset)
                }
            }
        }
    }.iterator()

    override fun toString(): String =
        "${super.toString()} [${map { it.toString() }.joinToString(", ")}]"

    companion object {
        /**
         * The empty set has offset 0, so EMPTY.add() only sets bit 1 of low.
         */
        @JvmField
        val EMPTY = IntSet(0L, 0L, 0, null)
    }
}

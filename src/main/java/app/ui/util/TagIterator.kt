/*
 * The fields serve two roles, depending on the constructor. Built from e_2, it iterates over e_2's
 * slots, skipping those whose v value is negative, and throws on concurrent change by comparing
 * e_2.A with the count saved at construction or at the last remove. Built from a tag key, type,
 * change type and minimum SDK, readTag and writeTag call the abstract readValue and writeValue
 * when SDK_INT is at or above the minimum. Below it, they fall back to a view tag stored under the
 * key.
 */
package app.ui.util

import android.os.Build
import android.view.View
import java.io.Serializable
import java.util.ConcurrentModificationException
import xi.e_2

// Depending on the constructor the fields walk the entries of a map
// or describe a typed view tag (key, type, change type, minimum SDK).
abstract class TagIterator {

    companion object {
        /**
         * Treats null as false, so null and false compare equal.
         */
        @JvmStatic
        fun sameBoolean(value: Boolean?, other: Boolean?) =
            (value ?: false) == (other ?: false)
    }

    @JvmField var index: Int = 0
    @JvmField val map: Serializable
    @JvmField var expectedModCount: Int = 0
    @JvmField var lastReturned: Int = 0

    constructor(map: e_2) {
        this.map = map
        lastReturned = -1
        expectedModCount = map.A
        skipInvalidEntries()
    }

    constructor(tagKey: Int, type: Class<*>, changeType: Int, minSdk: Int) {
        index = tagKey
        map = type
        expectedModCount = changeType
        lastReturned = minSdk
    }

    fun hasNext(): Boolean = index < (map as e_2).y

    fun checkForComodification() {
        if ((map as e_2).A != expectedModCount) throw ConcurrentModificationException()
    }

    fun skipInvalidEntries() {
        while (index < (map as e_2).y && (map as e_2).v[index] < 0) index++
    }

    fun readTag(view: View): Any? {
        if (Build.VERSION.SDK_INT >= lastReturned) return readValue(view)
        val tag = view.getTag(index)
        return if ((map as Class<*>).isInstance(tag)) tag else null
    }

    abstract fun readValue(view: View): Any?

    fun writeTag(view: View, value: Any?) {
        if (Build.VERSION.SDK_INT >= lastReturned) writeValue(view, value)
        else if (shouldUpdate(readTag(view), value)) {
            val delegate = ViewDelegates.getDelegate(view)
            ViewDelegates.setDelegate(view, delegate ?: ViewDelegate())
            view.setTag(index, value)
            ViewDelegates.markChanged(expectedModCount, view)
        }
    }

    abstract fun writeValue(view: View, value: Any?)

    abstract fun shouldUpdate(current: Any?, value: Any?): Boolean

    fun remove() {
        checkForComodification()
        if (lastReturned == -1) throw IllegalStateException("Call next() before removing element from the iterator.".toString())
        val m = map as e_2
        m.c()
        m.k(lastReturned)
        // Resetting lastReturned makes a second remove without next throw, and re-reading A
        // accepts the change this remove itself made.
        lastReturned = -1
        expectedModCount = m.A
    }

}

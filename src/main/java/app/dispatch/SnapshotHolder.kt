/*
 * Holds process-wide snapshot state: a per-thread snapshot map behind applyLock, a lock object, a
 * list of pending apply observers, and the current global snapshot in an AtomicReference.
 * currentSnapshot looks up the calling thread's id in the map by binary search and falls back to
 * the global snapshot when the thread has no entry.
 */
package app.dispatch

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference
import threads.ThreadIdMap
import work.ThreadLocalHolder

object SnapshotHolder {

    @JvmField
    val applyLock = ThreadLocalHolder(1)

    @JvmField
    val lock = Any()

    @JvmField
    val pendingApplyObservers: ArrayList<Any?>

    @JvmField
    val currentGlobalSnapshot: AtomicReference<Any?>

    init {
        val empty = IntSet.EMPTY
        ArrayList<Any?>()
        pendingApplyObservers = ArrayList()
        val globalSnapshot = GlobalStateSnapshot()
        empty.add()
        currentGlobalSnapshot = AtomicReference(globalSnapshot)
    }

    @JvmStatic
    fun currentSnapshot(): StateSnapshot {
        // The holder's map must be an AtomicReference to a ThreadIdMap whose keys are sorted
        // ascending. Otherwise the casts throw or the search can miss.
        val map = (applyLock.map as AtomicReference<*>).get() as ThreadIdMap
        val id = Thread.currentThread().id
        // Binary search for the calling thread's id in the sorted key array.
        var index = -1
        var high = map.size - 1
        if (high != -1) {
            val keys = map.keys
            var low = 0
            if (high != 0) {
                var found = false
                while (low <= high) {
                    val mid = (low + high) ushr 1
                    val difference = keys[mid] - id
                    if (difference < 0L) {
                        low = mid + 1
                    } else if (difference > 0L) {
                        high = mid - 1
                    } else {
                        index = mid
                        found = true
                        break
                    }
                }
                if (!found) {
                    // A miss encodes the insertion point as -(low + 1), so index stays negative.
                    index = -(low + 1)
                }
            } else {
                // With a single key the loop is skipped. Only the sign of index is used
                // afterwards, so -1 and -2 both mean absent.
                val first = keys[0]
                if (first == id) {
                    index = 0
                } else if (first > id) {
                    index = -2
                }
            }
        }
        // A thread with no entry, or one mapped to null, gets the global snapshot.
        val snapshot = (if (index >= 0) map.values[index] else null) as StateSnapshot?
        return snapshot ?: currentGlobalSnapshot.get() as StateSnapshot
    }
}

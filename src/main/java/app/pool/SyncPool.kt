/*
 * Makes acquire and release on a fixed-size SimplePool thread-safe by serializing both on one
 * lock.
 */
package app.pool

import androidx.core.util.Pools

class SyncPool(size: Int) : Pools.SimplePool<Any>(size) {
    val lock = Any()
    override fun acquire() = synchronized(lock) {
        super.acquire()
    }
    override fun release(instance: Any) = synchronized(lock) {
        super.release(instance)
    }
}

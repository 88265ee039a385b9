package app.pool

import pools.ObjectPool

/**
 * Serializes acquire and release on one lock so concurrent callers never interleave pool updates.
 */
class SyncPool(size: Int) : ObjectPool(size, 1) {
    val lock = Any()
    override fun acquire() = synchronized(lock) {
        super.acquire()
    }
    override fun release(instance: Any) = synchronized(lock) {
        super.release(instance)
    }
}

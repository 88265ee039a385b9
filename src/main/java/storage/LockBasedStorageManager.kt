package storage

/** A StorageManager whose memoized functions compute each key once, under one lock. */
class LockBasedStorageManager : StorageManager {
    private val lock = Any()

    fun createMemoizedFunction(compute: (Any?) -> Any?): MapBasedMemoizedFunction =
        MapBasedMemoizedFunction(lock, compute)
}

package storage

/** A value computed on first read and kept (kotlin-reflect's NotNullLazyValue). */
class LazyValue(val storageManager: LockBasedStorageManager, private val compute: () -> Any?) : () -> Any? {
    private val value by lazy(compute)

    override fun invoke(): Any? = value
}

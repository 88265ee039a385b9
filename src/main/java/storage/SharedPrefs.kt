package storage

object SharedPrefs {
    /** A value computed by initializer on first read and shared after that. */
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)
}

package ui

/** Values computed on first read. */
object LazyHelper {
    /** A lazy value that [initializer] computes once, on first read. */
    @JvmStatic
    fun create(initializer: () -> Any?): kotlin.Lazy<Any?> = lazy(initializer)
}

package kotlinbase

/** kotlin.Lazy under the name its Java callers use. */
interface Lazy<out T> : kotlin.Lazy<T>

object LazyKt {
    /** A value that [initializer] computes once, on first read (synchronized, like kotlin.lazy). */
    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = object : Lazy<T>, kotlin.Lazy<T> by kotlin.lazy(initializer) {}
}

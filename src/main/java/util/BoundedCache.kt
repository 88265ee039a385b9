package util

typealias BoundedCache = com.bumptech.glide.util.LruCache<Any?, Any?>

/** Hex digits, and a shared buffer of two chars for each byte of a SHA-256 digest. */
object Hex {
    @JvmField val digits = "0123456789abcdef".toCharArray()
    @JvmField val buffer = CharArray(64)
}

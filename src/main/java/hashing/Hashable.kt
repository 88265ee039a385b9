package hashing

/** A value with a content hash; implementers override contentHash() or hash. */
interface Hashable {
    fun contentHash(): Int = hash

    val hash: Int
        get() = contentHash()
}

package mediacache

/** The named byte values stored with a cached content (e.g. its length and redirect URI). */
class ContentMetadata(@JvmField val data: Map<String, ByteArray>) {
    companion object {
        @JvmField
        val EMPTY = ContentMetadata(emptyMap())
    }
}

package mediacache

/** One cached resource: its id in the index, its key, metadata, cached spans and held locks. */
class CachedContent(@JvmField val id: Int, @JvmField val key: String?, @JvmField var metadata: ContentMetadata) {
    @JvmField val spans = ArrayList<Any>()
    @JvmField val locks = ArrayList<Any>()
}

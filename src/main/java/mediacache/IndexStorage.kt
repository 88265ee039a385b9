package mediacache

import android.util.SparseArray

/** Where the cache index (key, id and metadata of each content) is kept between runs. */
interface IndexStorage {
    fun initialize(uid: Long)
    fun exists(): Boolean
    fun delete()
    fun load(content: HashMap<String?, CachedContent>, idToKey: SparseArray<String?>)
    fun storeFully(content: HashMap<String?, CachedContent>)
    fun storeIncremental(content: HashMap<String?, CachedContent>)
    fun onUpdate(cachedContent: CachedContent)
    fun onRemove(cachedContent: CachedContent, neverStored: Boolean)
}

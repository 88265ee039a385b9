package y1

import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.ContentMetadata
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.DataSpec

// media3's cache classes under the names the optimizer gave them (VideoPreloader).
typealias y_2 = SimpleCache
typealias v_2 = androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
typealias g_2 = CacheDataSource
typealias e_2 = CacheDataSink

/** CacheDataSource with no event listener (media3 has no five-argument constructor). */
@UnstableApi
fun g_2(cache: SimpleCache, upstream: androidx.media3.datasource.DataSource, cacheRead: androidx.media3.datasource.DataSource,
        cacheWrite: CacheDataSink, flags: Int) = CacheDataSource(cache, upstream, cacheRead, cacheWrite, flags, null)

object s_2 {
    @UnstableApi
    fun a(metadata: ContentMetadata): Long = ContentMetadata.getContentLength(metadata)
}

/** CacheDataSink.Factory's settings: the cache (c), fragment size (b) and buffer size (a). */
class d_2(@Suppress("UNUSED_PARAMETER") flags: Int) {
    @JvmField var c: SimpleCache? = null
    @JvmField val b: Long = CacheDataSink.DEFAULT_FRAGMENT_SIZE
    @JvmField val a: Int = CacheDataSink.DEFAULT_BUFFER_SIZE
}

/** Writes the data of a DataSpec into the cache. */
@UnstableApi
class m_2(private val dataSource: CacheDataSource?, private val dataSpec: DataSpec?) {
    fun a() = CacheWriter(dataSource!!, dataSpec!!, null, null).cache()
}

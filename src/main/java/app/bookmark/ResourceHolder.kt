/*
 * A two-slot holder whose slots mean different things depending on which constructor built it.
 * Each method reads primary and secondary as the specific types its constructor stored. Some pairs
 * are a file and its ".bak" backup, a database and its insert adapter, a lock and a map of work
 * tokens, and a digest cache and its pool. Others are a load entry and its video store, a native
 * ad adapter and its key, and gradient colour and stop arrays. A method called on a holder built
 * by an unrelated constructor fails with a ClassCastException or NullPointerException. Methods
 * that take a lock synchronize on primary, so primary must be non-null for them.
 */
package app.bookmark

import adbase.BaseAd
import ads.bidding.AdCache
import ads.bidding.NativeAdAdapter
import android.database.Cursor
import android.os.Handler
import cache.DigestHolder
import checks.Checks
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdStatusInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeNetworkListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.gson.internal.ObjectConstructor
import data.Cursors
import data.Worker
import database.Database
import database.EntityAdapter
import database.QueryStatement
import engine.VideoStore
import extractor.ExtractorSink
import extractor.OutputTrack
import factories.IndexedFactory
import io.FileSink
import io.Logger
import jobs.JobSource
import load.CacheKey
import load.HeaderParser
import load.ParserReader
import loaders.LoadEntry
import media.FormatBuilder
import memory.BufferPool
import playback.Counters
import playback.PlaybackListener
import pooling.PoolFactory
import pools.ObjectPool
import runtime.Assertions
import runtime.StartToken
import startup.Initializer
import tasks.CounterTask
import tracks.TrackIds
import util.BoundedCache
import util.Buffers
import util.Hex
import work.InsertAdapter
import work.WorkKey
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.ByteBuffer
import java.util.ConcurrentModificationException
import java.util.LinkedHashMap

class ResourceHolder :  ParserReader, com.bumptech.glide.load.data.d_2<Any?>, SuccessContinuation<Any?, Any?>,
    ObjectConstructor<Any>,
    ATNativeNetworkListener {
    /**
     * Untyped slot; its type is fixed only by the constructor used, and each method casts it.
     */
    var primary: Any? = null
    var secondary: Any? = null

    /**
     * The arguments are stored swapped: first goes into secondary and second into primary. The
     * fetch callbacks c and g rely on this, reading primary as the LoadEntry and secondary as the
     * VideoStore.
     */
    constructor(first: Any?, second: Any?) {
        secondary = first
        primary = second
    }

    /**
     * Keeps the value in primary and the calling thread in secondary.
     */
    constructor(value: Any?) {
        primary = value

        secondary = Thread.currentThread()
    }

    constructor(first: Any?, second: Any?, flag: Int) {
        primary = first
        secondary = second
    }

    /**
     * The insert adapter is built from this holder and the same database, so insertHeader runs its
     * insert inside this database's transaction.
     */
    constructor(database: Database) {
        primary = database
        secondary = InsertAdapter(this, database, 9)
    }

    constructor(source: JobSource) {
        secondary = null
        primary = source
    }

    // The kind selects which pair of objects this holder keeps
    constructor(kind: Int) {
        // Kind 9 gives a bounded cache of 1000 plus a pool of 10 for computeDigest. Kinds 16 and
        // 12 leave both slots null. Kind 13 creates only a map. Any other kind gives a lock object
        // plus an insertion-ordered map, which the WorkKey methods use.
        when (kind) {
            9 -> {
                primary = BoundedCache(1000L)
                secondary = PoolFactory.create(10, IndexedFactory(this, 16))
            }
            16, 12 -> {
            }
            13 -> {
                secondary = HashMap<Any?, Any?>()
            }
            else -> {
                primary = Any()

                secondary = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    /**
     * One empty output slot per format; initCaptionTracks fills slot i for formats[i].
     */
    constructor(formats: List<*>) {
        primary = formats
        secondary = arrayOfNulls<OutputTrack>(formats.size)
    }

    /**
     * The backup sits beside the file with ".bak" appended, e.g. "cfg/state" pairs with
     * "cfg/state.bak".
     */
    constructor(file: File) {
        primary = file
        secondary = File("${file.path}.bak")
    }

    constructor(handler: Handler, listener: PlaybackListener) {
        primary = handler
        secondary = listener
    }

    /**
     * Copies two parallel lists into primitive arrays. positions must hold at least as many
     * entries as colors, and every entry must be an Int or a Float respectively, or the cast
     * throws.
     */
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) {
        val size = colors.size
        primary = IntArray(size)
        secondary = FloatArray(size)
        for (index in 0 until size) {
            (primary as IntArray)[index] = colors[index] as Int
            (secondary as FloatArray)[index] = positions[index] as Float
        }
    }

    /**
     * Two-colour gradient with stops at 0 and 1.
     */
    constructor(startColor: Int, endColor: Int) {
        primary = intArrayOf(startColor, endColor)
        secondary = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * Three-colour gradient with the centre colour at 0.5.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        primary = intArrayOf(startColor, centerColor, endColor)
        secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    constructor(initializer: Initializer) {
        primary = initializer
    }

    /**
     * The map lookup runs under primary's lock, so it does not race getOrCreate or the removal
     * methods.
     */
    fun containsId(id: WorkKey): Boolean
    {
        synchronized(primary!!){
            return id in (secondary as Map<*, *>)
        }

    }

    /**
     * For each caption format, a new track of type 3 is opened on the sink. The format's MIME
     * value must be CEA-608 or CEA-708, or checkArgument throws. The format's own id is used when
     * present; otherwise the id generator's formatId is used. The listed fields are copied into a
     * new format set on the track, and the track is stored at the same index.
     */
    fun initCaptionTracks(sink: ExtractorSink, ids: TrackIds)
    {
        for (i in (secondary as Array<*>).indices) {
            ids.generateId()
            ids.checkInitialized()
            val output = sink.track(ids.trackId, 3)
            val format = (primary as List<*>)[i] as androidx.media3.common.b_2?
            val mimeType = format!!.n
            Assertions.checkArgument(
                "application/cea-608" == mimeType || "application/cea-708" == mimeType,
                "Invalid closed caption MIME type provided: $mimeType"
            )
            var id = format.a
            if (id == null) {
                ids.checkInitialized()
                id = ids.formatId
            }
            val builder = FormatBuilder()
            builder.id = id
            builder.setMimeType(mimeType)
            builder.selectionFlags = format.e
            builder.language = format.d
            builder.accessibilityChannel = format.G
            builder.initializationData = format.q
            output.setFormat(androidx.media3.common.b_2(builder))
            (secondary as Array<OutputTrack?>)[i] = output
        }
    }

    /**
     * A failure is reported only while this entry is still the store's current load. Errors from a
     * superseded load are silently dropped.
     */
    override fun c(e1: Exception)
    {
        val store = secondary as VideoStore
        val load = primary as LoadEntry
        val current = store.currentLoad
        if (current != null && current === load) {
            val store2 = secondary as VideoStore
            val load2 = primary as LoadEntry
            store2.callback.onFetchFailed(store2.originalKey, e1, load2.fetcher, load2.fetcher.d())
        }
    }

    /**
     * Never returns a value; it always throws, with primary as the message.
     */
    override fun construct(): Any
    {
        throw com.google.gson.n_2(primary as String?)
    }

    /**
     * Counts as existing if either the main file or its backup is present, since openInputStream
     * can restore from the backup.
     */
    fun fileExists(): Boolean
    {
        return (primary as File).exists() || (secondary as File).exists()
    }

    /**
     * The buffer is reset in finally, so it is rewound even when parsing throws.
     */
    @Throws(IOException::class)
    override fun decodeInto(parser: HeaderParser): Int
    {try {
        return parser.parse(primary as ByteBuffer?, secondary as BufferPool?)
    } finally {
        Buffers.reset(primary as ByteBuffer?)
    }
    }

    /**
     * The empty synchronized block only acquires and releases the counters' monitor before
     * posting. Without a handler nothing is posted.
     */
    fun postToHandler(counters: Counters) {
        synchronized(counters) {}
        if (primary != null) {
            (primary as Handler).post(CounterTask(this, counters, 0))
        }
    }

    /**
     * Ignored unless this entry is still the current load. Non-null data whose source the cache
     * strategy accepts is stashed as pendingData, and the job is rescheduled to cache it. Anything
     * else, including null data, goes straight to onFetchReady.
     */
    override fun g(x: Any?) {
        val store = secondary as VideoStore
        val load = primary as LoadEntry
        val current = store.currentLoad
        if (current != null && current === load) {
            val store2 = secondary as VideoStore
            val load2 = primary as LoadEntry
            val strategy = store2.helper.cacheStrategy
            if (x != null && strategy.isCacheable(load2.fetcher.d())) {
                store2.pendingData = x
                store2.callback.reschedule()
            } else {
                val callback = store2.callback
                val sourceKey = load2.sourceKey
                val fetcher = load2.fetcher
                callback.onFetchReady(sourceKey, x, fetcher, fetcher.d(), store2.originalKey)
            }
        }
    }

    /**
     * The function in primary runs only while secondary is null. Its result is kept and returned
     * on later calls.
     */
    fun getLazyValue(): Any? {
        if (secondary == null) {
            secondary = (primary as () -> Any?)()
        }
        return secondary ?: throw ConcurrentModificationException("Set to null by another thread")
    }

    /**
     * A cache hit under the lock skips hashing. On a miss, a pooled digest hashes the key, and the
     * holder is returned to the pool in finally. Each byte becomes two hex digits, high nibble
     * first; e.g. 0xAB (171) gives digits[10] then digits[11]. The shared char buffer is locked
     * while it is filled and copied into a String.
     */
    fun computeDigest(key: CacheKey): String?
    {
        var result: String?
        synchronized(primary!!) {
            result = (primary as BoundedCache).get(key) as String?
        }

        if (result === null) {
            val acquired = (secondary as ObjectPool).acquire()
            Checks.checkNotNull(acquired)
            val holder = acquired as DigestHolder
            try {
                key.updateDigest(holder.messageDigest)
                val bytes = holder.messageDigest.digest()
                val charArray = Hex.buffer
                synchronized(charArray) {
                    for (k in bytes.indices) {
                        val value = bytes[k].toInt() and 0xff
                        val pos = k * 2
                        val digits = Hex.digits
                        charArray[pos] = digits[value ushr 4]
                        charArray[pos + 1] = digits[value and 15]
                    }
                    result = String(charArray)
                }
            } finally {
                (secondary as ObjectPool).release(holder)
            }
        }

        // The result is put back into the cache even on a hit.
        synchronized(primary!!) {
            (primary as BoundedCache).put(key, result)
            return result!!
        }
    }

    /**
     * Requires a background thread. markSuccessful runs only if the insert did not throw, so
     * endTransaction in finally commits or rolls back accordingly.
     */
    fun insertHeader(header: HeaderCache)
    {
        (primary as Database).checkNotMainThread()
        (primary as Database).beginTransaction()
        try {
            (secondary as EntityAdapter).insert(header)
            (primary as Database).markSuccessful()
        } finally {
            (primary as Database).endTransaction()
        }
    }

    /**
     * Without a pool this returns a fresh zeroed array. With one, the pool may hand back a reused
     * array.
     */
    fun readBytes(size: Int): ByteArray?
    {
        if (secondary == null) {
            return ByteArray(size)
        }
        val array = (secondary as BufferPool).get(ByteArray::class.java, size)
        return array as ByteArray?
    }

    /**
     * A leftover backup is treated as the good copy: it replaces the main file before the stream
     * opens. It pairs with openBackupFile, which moves the main file aside before writing.
     */
    @Throws(FileNotFoundException::class)
    fun openInputStream(): FileInputStream {
        if ((secondary as File).exists()) {
            (primary as File).delete()
            (secondary as File).renameTo(primary as File)
        }
        return FileInputStream(primary as File?)
    }

    /**
     * Must not run on the main thread. It returns the first row whose url equals the argument, or
     * null if none matches. Each nullable column is read as null when the cell is NULL. The cursor
     * and statement are released in finally, even on error.
     */
    fun findHeaderByUrl(url: String?): HeaderCache?
    {
        val statement = QueryStatement.obtain(1, "select * from headerCache where url = ? limit 1")
        if (url == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, url)
        }
        (primary as Database).checkNotMainThread()
        val cursor: Cursor = com.bumptech.glide.d_2.J0(primary as Database, statement, false)
        var header: HeaderCache? = null
        try {
            val idIndex = Cursors.columnIndex(cursor, "id")
            val urlIndex = Cursors.columnIndex(cursor, "url")
            val headerIndex = Cursors.columnIndex(cursor, "header")
            val moveToFirst = cursor.moveToFirst()
            if (moveToFirst) {
                header = HeaderCache()
                header.id = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                header.url = if (cursor.isNull(urlIndex)) null else cursor.getString(urlIndex)
                header.header = if (cursor.isNull(headerIndex)) null else cursor.getString(headerIndex)
            }
        } finally {
            cursor.close()
            statement.release()
        }
        return header
    }

    /**
     * Matches are collected first and removed in a second pass, so the map is not modified while
     * it is being iterated. Returns the removed values in insertion order, or an empty list when
     * none match.
     */
    fun removeByWorkSpecId(workSpecId: String): List<Any> {
        synchronized(primary!!) {
            val entries = secondary as MutableMap<WorkKey, Any>
            val map = LinkedHashMap<WorkKey, Any>()
            val iterator: Iterator<MutableMap.MutableEntry<WorkKey, Any>> = entries.entries.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next.key.workSpecId == workSpecId) {
                    map.put(next.key, next.value)
                }
            }
            for (key in map.keys) {
                (secondary as MutableMap<WorkKey, Any>).remove(key)
            }
            return map.values.toList()
        }
    }

    fun removeById(id: WorkKey): StartToken? {
        synchronized(primary!!) {
            return ((secondary as MutableMap<WorkKey, StartToken>).remove(id))
        }
    }

    /**
     * Under the lock, each WorkKey gets exactly one token: the first call creates and stores it,
     * and later calls return the same instance.
     */
    fun getOrCreate(id: WorkKey): StartToken {
        synchronized(primary!!) {
            val tokens = secondary as MutableMap<WorkKey, StartToken>
            var token = tokens[id]
            if (token == null) {
                token = StartToken(id)
                tokens[id] = token
            }
            return token
        }
    }

    /**
     * The incoming result is cast to Boolean, which can be null, and handed to a task run on the
     * worker's executor. The returned Task completes with that submission.
     */
    override fun then(result: Any?): Task<Any?> {
        val flag = result as Boolean?
        return (secondary as Worker).executor.submit(com.facebook.k_2(2, this, flag))
    }

    /**
     * The error code is the numeric text of error.code. A null error, a null code or text that
     * does not parse all fall back to 100; e.g. "3001" gives 3001.
     */
    override fun onNativeAdLoadFail(error: AdError?) {
        BaseAd.handleLoadFail(primary as NativeAdAdapter)
        val errorCode: Int = if (error != null) {
            try {
                val code = error.code
                if (code != null) Integer.parseInt(code) else 100
            } catch (e: Exception) {
                100
            }
        } else {
            100
        }
        (primary as NativeAdAdapter).onFail(errorCode, error?.desc)
    }

    /**
     * The price defaults to 0 and is taken from the adapter only when the network id maps to 4. In
     * that case a non-positive bidPrice is first replaced by a value computed from the placementId
     * with bounds 2.5 and 20.5. If this holder's key is already among the shared cache's loaded
     * keys, the load fails with -10009 and stops.
     */
    override fun onNativeAdLoaded() {
        var price = 0.0
        val atNative = (primary as NativeAdAdapter).atNative
        var map: Map<String, Any>? = null
        val info: ATAdStatusInfo? = atNative?.checkAdStatus()
        val atTopAdInfo: ATAdInfo? = if (atNative != null && info != null) info.getATTopAdInfo() else null
        price = if (atTopAdInfo != null) {
            val adapter = primary as NativeAdAdapter
            if (com.bumptech.glide.d_2.d(atTopAdInfo.networkFirmId) == 4) {
                if (!(adapter.bidPrice > 0.0)) adapter.bidPrice =
                    com.bumptech.glide.d_2.c(atTopAdInfo.placementId, 2.5, 20.5)
                adapter.bidPrice
            } else price
        } else price
        (primary as NativeAdAdapter).setPrice(price)
        if (androidx.appcompat.app.b_2.e == null) {
            androidx.appcompat.app.b_2.e = AdCache()
        }
        val cache = androidx.appcompat.app.b_2.e
        if (cache is AdCache) {
            val key = secondary as String?
            if (key in cache.loadedKeys) {
                (primary as NativeAdAdapter).onFail(
                    -10009,
                    "ERROR_LOAD_TWICE_ERROR"
                )
                return
            }
        }
        // An accepted ad registers the adapter's key in the shared cache. It reports an ecpm equal
        // to bidPrice for network id 2, or the ad info's own ecpm otherwise, before onLoaded.
        // Rejected info fails with code 3, and missing info with code 2.
        if (atTopAdInfo != null) {
            if (com.bumptech.glide.d_2.f(atTopAdInfo.extInfoMap)) {
                (primary as NativeAdAdapter).discard()
                val current = (primary as NativeAdAdapter).atNative
                if (current != null) {
                    val currentInfo = current.checkAdStatus()
                    if (currentInfo != null) {
                        val currentTopAdInfo = currentInfo.getATTopAdInfo()
                        if (currentTopAdInfo != null) {
                            map = currentTopAdInfo.extInfoMap
                        }
                    }
                }
                if (com.bumptech.glide.d_2.f(map)) {
                    val latest = (primary as NativeAdAdapter).atNative
                    latest?.nativeAd
                }
                (primary as NativeAdAdapter).onFail(3, "load failed custom")
            } else {
                val adapter = primary as NativeAdAdapter
                if (androidx.appcompat.app.b_2.e == null) {
                    androidx.appcompat.app.b_2.e = AdCache()
                }
                val loadedCache = androidx.appcompat.app.b_2.e
                if (loadedCache is AdCache) {
                    val adKey = adapter.adKey
                    loadedCache.loadedKeys.add(adKey)
                }
                if (atTopAdInfo.networkFirmId == 2) {
                    (primary as NativeAdAdapter).setEcpm((primary as NativeAdAdapter).bidPrice)
                } else {
                    (primary as NativeAdAdapter).setEcpm(atTopAdInfo.ecpm)
                }
                (primary as NativeAdAdapter).setNetworkType(com.bumptech.glide.d_2.d(atTopAdInfo.networkFirmId))
                (primary as NativeAdAdapter).onLoaded()
            }
        } else {
            (primary as NativeAdAdapter).onFail(2, "load failed")
        }
    }


    /**
     * Before writing, the existing file is moved to the backup so a failed write leaves a
     * recoverable copy. If a backup already exists, it is kept and the main file is deleted
     * instead. If opening fails because the parent directory is missing, the directories are
     * created and the open is retried once. Any further failure is rethrown as an IOException.
     */
    @Throws(IOException::class)
    fun openBackupFile(): FileSink {
        if ((primary as File).exists()) {
            if (!(secondary as File).exists()) {
                if (!(primary as File).renameTo(secondary as File)) {
                    Logger.warn("Couldn't rename file $primary to backup file $secondary")
                }
            } else {
                (primary as File).delete()
            }
        }
        try {
            return FileSink(primary as File?)
        } catch (e1: FileNotFoundException) {
            val parentFile = (primary as File).parentFile
            if (parentFile == null || !parentFile.mkdirs()) {
                throw IOException("Couldn't create $primary", e1)
            }
            try {
                return FileSink(primary as File?)
            } catch (e2: FileNotFoundException) {
                throw IOException("Couldn't create $primary", e2)
            }
        }
    }


}

/*
 * Sets up image loading: a Builder gathers settings, ImageLoaderConfig copies the components it
 * keeps, and the ImageLoader singleton stores the first config given to init. Disk caches find
 * files by names generated from the image url. LimitedDiskCache deletes the oldest files at
 * creation to meet its size and count limits. The memory caches size entries by bitmap bytes, and
 * KeyFilteringMemoryCache keeps one size per image. ExecutorFactory and ExecutorProvider build the
 * worker pools, taking the newest task first for LIFO queues.
 */
package com.kwai.network.ads

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.util.LruCache
import java.io.File
import java.io.IOException
import java.math.BigInteger
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** The SDK's image loader settings (ImageInitTask fills the builder). */
class ImageLoaderConfig(builder: Builder) {
    /**
     * Copies only the components. The Builder's sizing fields, such as threadPoolSize,
     * diskCacheSize and memoryCacheSize, do not appear in the config.
     */
    @JvmField val context: Context = builder.context
    @JvmField val taskExecutor = builder.taskExecutor
    @JvmField val taskExecutorForCachedImages = builder.taskExecutorForCachedImages
    @JvmField val taskDistributor = builder.taskDistributor
    @JvmField val diskCache = builder.diskCache
    @JvmField val memoryCache = builder.memoryCache
    @JvmField val downloader = builder.downloader
    @JvmField val decoder = builder.decoder
    @JvmField val defaultDisplayOptions = builder.defaultDisplayOptions

    class Builder(context: Context) {
        /**
         * Keeps the application context, so the config never holds an activity.
         */
        @JvmField val context: Context = context.applicationContext
        /**
         * The defaults are three threads at priority 3 in FIFO order, with every component null
         * and every size 0.
         */
        @JvmField var threadPoolSize = 3
        @JvmField var threadPriority = 3
        @JvmField var tasksProcessingType = DEFAULT_TASK_PROCESSING_TYPE
        @JvmField var taskExecutor: Executor? = null
        @JvmField var taskExecutorForCachedImages: Executor? = null
        @JvmField var taskDistributor: Executor? = null
        @JvmField var customExecutor = false
        @JvmField var customExecutorForCachedImages = false
        @JvmField var denyMultipleSizesInMemory = false
        @JvmField var diskCache: DiskCache? = null
        @JvmField var diskCacheFileNameGenerator: FileNameGenerator? = null
        @JvmField var diskCacheSize = 0L
        @JvmField var diskCacheFileCount = 0
        @JvmField var diskCachePath: String? = null
        @JvmField var memoryCache: MemoryCache? = null
        @JvmField var memoryCacheSize = 0
        @JvmField var downloader: ImageDownloader? = null
        @JvmField var decoder: ImageDecoder? = null
        @JvmField var writeLogs = false
        @JvmField var defaultDisplayOptions: DisplayOptions? = null

        companion object {
            @JvmField val DEFAULT_TASK_PROCESSING_TYPE = QueueOrder.FIFO
        }
    }
}

enum class QueueOrder { FIFO, LIFO }

object ImageLog {
    fun w(message: String) = Log.w("ImageLoader", message)
    fun e(t: Throwable) = Log.e("ImageLoader", t.toString(), t)
}

/** Names cache files after the image url. */
interface FileNameGenerator {
    fun generate(imageUri: String): String
}

class HashFileNameGenerator : FileNameGenerator {
    /**
     * The name is the decimal hash code of the url, possibly with a leading minus sign.
     */
    override fun generate(imageUri: String) = imageUri.hashCode().toString()
}

class DefaultFileNameGenerator : FileNameGenerator {
    /**
     * The MD5 digest is read as a positive BigInteger and written in base 36, giving a name of
     * digits and lower-case letters.
     */
    override fun generate(imageUri: String): String =
        BigInteger(1, MessageDigest.getInstance("MD5").digest(imageUri.toByteArray())).toString(36)
}

/** Image files on disk; files that do not fit under the cache dir go to the reserve dir. */
interface DiskCache {
    fun get(imageUri: String): File?
}

open class UnlimitedDiskCache(
    @JvmField val cacheDir: File,
    @JvmField val reserveDir: File?,
    @JvmField val nameGenerator: FileNameGenerator?,
) : DiskCache {
    /**
     * The cache dir is checked before the reserve dir, and null comes back when neither holds the
     * file. Without a generator, the hash-code name is used.
     */
    override fun get(imageUri: String): File? {
        val name = (nameGenerator ?: HashFileNameGenerator()).generate(imageUri)
        return listOfNotNull(cacheDir, reserveDir).map { File(it, name) }.firstOrNull { it.exists() }
    }
}

/** Keeps the cache dir under the size and file count limits (0 = no limit), oldest files first out. */
class LimitedDiskCache(
    cacheDir: File, reserveDir: File?, nameGenerator: FileNameGenerator?,
    private val maxSize: Long, private val maxCount: Int,
) : UnlimitedDiskCache(cacheDir, reserveDir, nameGenerator) {
    init {
        // Fails at construction when the dir can neither be found nor made, then trims once.
        if (!cacheDir.isDirectory && !cacheDir.mkdirs()) throw IOException("cannot create $cacheDir")
        trim()
    }

    fun trim() {
        // Sorts oldest first by last-modified time, and a null listing leaves everything in place.
        // Only files directly in cacheDir count. For example, with maxSize 100 and files of 60
        // then 50 bytes, the total is 110, so the 60-byte file is deleted, leaving 50.
        val files = (cacheDir.listFiles() ?: return).sortedBy { it.lastModified() }.toMutableList()
        var size = files.sumOf { it.length() }
        // A limit of 0 or less disables its check, and the loop stops as soon as both limits hold.
        while (files.isNotEmpty() && ((maxSize > 0 && size > maxSize) || (maxCount > 0 && files.size > maxCount))) {
            val f = files.removeAt(0)
            size -= f.length()
            f.delete()
        }
    }
}

interface MemoryCache {
    fun get(key: String): Bitmap?
    fun put(key: String, value: Bitmap): Boolean
}

class LruMemoryCache(maxBytes: Int) : MemoryCache {
    /**
     * Sizes entries by bitmap bytes, so maxBytes bounds memory rather than the number of bitmaps.
     */
    private val cache = object : LruCache<String, Bitmap>(maxBytes) {
        override fun sizeOf(key: String, value: Bitmap) = value.byteCount
    }

    override fun get(key: String): Bitmap? = cache.get(key)
    /**
     * Always returns true; any earlier bitmap under the key is replaced.
     */
    override fun put(key: String, value: Bitmap): Boolean = cache.put(key, value).let { true }
    fun remove(key: String) { cache.remove(key) }
}

/** Keys are "url_widthxheight"; the comparator says two keys are the same image. */
class CacheKeyComparator : Comparator<String> {
    /**
     * Ignores the part after the last underscore, so "u_100x100" and "u_200x200" compare equal. A
     * key without "_" is compared whole.
     */
    override fun compare(a: String, b: String): Int = a.substringBeforeLast('_').compareTo(b.substringBeforeLast('_'))
}

/** Keeps one size of each image in memory: a new size replaces the old ones. */
class KeyFilteringMemoryCache(private val cache: MemoryCache?, private val comparator: Comparator<String>) : MemoryCache {
    private val keys = mutableSetOf<String>()

    override fun get(key: String) = cache?.get(key)

    /**
     * Drops every remembered key for the same image, from the set and, when the wrapped cache is
     * an LruMemoryCache, from that cache too. It then records and stores the new key. Returns
     * false when there is no wrapped cache.
     */
    override fun put(key: String, value: Bitmap): Boolean {
        synchronized(keys) {
            keys.filter { comparator.compare(it, key) == 0 }.forEach { keys.remove(it); (cache as? LruMemoryCache)?.remove(it) }
            keys.add(key)
        }
        return cache?.put(key, value) ?: false
    }
}

/** Opens image urls. */
open class ImageDownloader @JvmOverloads constructor(
    @JvmField val context: Context,
    @JvmField val connectTimeout: Int = 5000,
    @JvmField val readTimeout: Int = 20000,
) {
    @Throws(IOException::class)
    open fun getStream(imageUrl: String?, extra: Any?): HttpURLConnection {
        val conn = URL(imageUrl).openConnection() as HttpURLConnection
        conn.connectTimeout = connectTimeout
        conn.readTimeout = readTimeout
        return conn
    }
}

class ImageDecoder(@JvmField val writeLogs: Boolean) {
    /**
     * Decodes at full size and returns null when the file cannot be decoded.
     */
    fun decode(file: File): Bitmap? = android.graphics.BitmapFactory.decodeFile(file.path)
}

class DisplayOptions(builder: Builder) {
    @JvmField val cacheInMemory = builder.cacheInMemory
    @JvmField val cacheOnDisk = builder.cacheOnDisk

    class Builder {
        @JvmField var cacheInMemory = true
        @JvmField var cacheOnDisk = true
    }
}

/** Holds the image loader's config once init ran. */
class ImageLoader private constructor() {
    /**
     * Volatile, so readers on any thread see the config once init has set it.
     */
    @Volatile var config: ImageLoaderConfig? = null
        private set

    @Synchronized
    fun init(config: ImageLoaderConfig) {
        // Only the first config is kept; later init calls are silently ignored.
        if (this.config == null) this.config = config
    }

    companion object {
        private val instance = ImageLoader()
        @JvmStatic fun getInstance() = instance
    }
}

interface ImageService

class ImageServiceImpl : ImageService {
    val loader: ImageLoader get() = ImageLoader.getInstance()
}

object SDKStoryUtils {
    /**
     * Creates the ksadsdk folder under the app cache dir when missing, and returns it either way.
     */
    fun getBaseCacheDir(context: Context): File = File(context.cacheDir, "ksadsdk").apply { mkdirs() }

    fun configure(conn: HttpURLConnection) {
        // Follows redirects and asks for identity encoding, so the body arrives uncompressed.
        conn.instanceFollowRedirects = true
        conn.setRequestProperty("Accept-Encoding", "identity")
    }
}

class PriorityThreadFactory(private val priority: Int, private val prefix: String) : ThreadFactory {
    private val count = AtomicInteger()
    /**
     * Threads are named by the prefix plus a count from 1 and are not daemons. Priority is clamped
     * to Thread's range, so 3 stays 3 and 20 becomes 10.
     */
    override fun newThread(r: Runnable) = Thread(r, prefix + count.incrementAndGet()).apply {
        isDaemon = false
        priority = this@PriorityThreadFactory.priority.coerceIn(Thread.MIN_PRIORITY, Thread.MAX_PRIORITY)
    }
}

object ExecutorFactory {
    /** A fixed pool; LIFO order takes the newest task first. */
    fun createExecutor(poolSize: Int, priority: Int, order: QueueOrder): Executor {
        // For LIFO, offer, which ThreadPoolExecutor uses to queue work, inserts at the head, so
        // the newest waiting task runs next. The pool size is fixed and the queue is unbounded.
        val queue = if (order == QueueOrder.LIFO) object : LinkedBlockingDeque<Runnable>() {
            override fun offer(e: Runnable) = offerFirst(e)
        } else LinkedBlockingDeque<Runnable>()
        return ThreadPoolExecutor(poolSize, poolSize, 0L, TimeUnit.MILLISECONDS, queue, PriorityThreadFactory(priority, "uil-pool-"))
    }
}

object ExecutorProvider {
    /**
     * Built on first use: three workers for tasks and two for cached images, both LIFO at priority
     * NORM_PRIORITY - 2, which is 3.
     */
    private val task by lazy { ExecutorFactory.createExecutor(3, Thread.NORM_PRIORITY - 2, QueueOrder.LIFO) }
    private val cached by lazy { ExecutorFactory.createExecutor(2, Thread.NORM_PRIORITY - 2, QueueOrder.LIFO) }
    /**
     * Built as soon as the object loads, unlike the two lazy pools. It is a cached pool, so idle
     * threads are dropped after its keep-alive.
     */
    @JvmField val sharedDistributor: ExecutorService = Executors.newCachedThreadPool(PriorityThreadFactory(5, "ks-distributor-"))

    fun getTaskExecutor(): Executor = task
    fun getCachedExecutor(): Executor = cached
    /**
     * Each call makes a new cached pool whose thread names start with the given name.
     */
    fun createDistributor(name: String, factory: DistributorFactory): Executor = factory.create(name)

    class DistributorFactory {
        fun create(name: String): Executor = Executors.newCachedThreadPool(PriorityThreadFactory(5, "$name-"))
    }
}

/** Names the SDK's executors in the log, for thread dumps. */
object ExecutorTracker {
    /**
     * Only logs the name with the executor's toString; nothing is registered or kept.
     */
    fun track(executor: Executor, name: String) = HostLog.debug("ExecutorTracker", "$name: $executor")
}

/*
 * Builds the configuration for the shared image loader, starts that loader and then registers the
 * image service, so the service only becomes available once loader setup has succeeded. The work
 * runs in one pass over a single ImageLoaderConfig.Builder. The first half sets this task's own
 * choices: the executors, the distributor, the name generator, the cache size and path, LIFO
 * processing and a custom downloader. The second half fills every setting still null with a
 * default and derives the disk and memory caches from what was set before. Because of this, the
 * first half must run before the second.
 */
package com.kwai.network.ads

import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import com.kuaishou.commercial.utility.ioc.ServiceManager
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

@TaskPriority(InitTaskConfig.Priority.MAX)
open class ImageInitTask : BaseInitTask() {

    override fun initialize(context: Context) {
        val builder = ImageLoaderConfig.Builder(context.applicationContext)
        val taskExecutor = ExecutorProvider.getTaskExecutor()
        // Warns if thread settings were already changed from their defaults, because an explicit
        // executor makes those settings ineffective. The check runs before the executor is
        // assigned.
        if (builder.threadPoolSize != 3 || builder.threadPriority != 3
            || builder.tasksProcessingType != ImageLoaderConfig.Builder.DEFAULT_TASK_PROCESSING_TYPE
        ) {
            ImageLog.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.")
        }
        builder.taskExecutor = taskExecutor
        val cachedExecutor = ExecutorProvider.getCachedExecutor()
        if (builder.threadPoolSize != 3 || builder.threadPriority != 3
            || builder.tasksProcessingType != ImageLoaderConfig.Builder.DEFAULT_TASK_PROCESSING_TYPE
        ) {
            ImageLog.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.")
        }
        builder.taskExecutorForCachedImages = cachedExecutor
        // Registers the shared distributor under a fixed tracking name. The loader itself gets a
        // new distributor, created on the next line, instead of the shared one.
        ExecutorTracker.track(ExecutorProvider.sharedDistributor, "forKsImageLoaderTaskDistributor")
        builder.taskDistributor = ExecutorProvider.createDistributor(
            "imageLoaderDistributor",
            ExecutorProvider.DistributorFactory()
        )
        // Setting this to true means the memory cache is wrapped in KeyFilteringMemoryCache
        // further down.
        builder.denyMultipleSizesInMemory = true
        val fileNameGenerator = HashFileNameGenerator()
        if (builder.diskCache != null) {
            ImageLog.w("diskCache() and diskCacheFileNameGenerator() calls overlap each other")
        }
        builder.diskCacheFileNameGenerator = fileNameGenerator
        if (builder.diskCache != null) {
            ImageLog.w("diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other")
        }
        // 50 × 1024 × 1024 = 52,428,800 bytes (50 MiB). A size above zero makes the limited disk
        // cache branch below apply.
        builder.diskCacheSize = 50L * 1024 * 1024
        // LIFO order serves the most recently requested images first.
        val processingOrder = QueueOrder.LIFO
        if (builder.taskExecutor != null || builder.taskExecutorForCachedImages != null) {
            ImageLog.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.")
        }
        builder.tasksProcessingType = processingOrder
        builder.diskCachePath = SDKStoryUtils.getBaseCacheDir(context).path
        // Replaces the default downloader, so the null check for the downloader further down does
        // not apply to this configuration.
        builder.downloader = object : ImageDownloader(context) {
            @Throws(IOException::class)
            override fun getStream(imageUrl: String?, extra: Any?): HttpURLConnection {
                // Characters in the allowed set pass through unchanged. That includes '%', so
                // existing escapes and the URL's structure survive. Other characters are
                // percent-encoded; for example "a b.png" becomes "a%20b.png".
                val encode = Uri.encode(imageUrl, "@#&=*+-_.,:!?()/~'%")
                val url = URL(encode)
                val conn = url.openConnection() as HttpURLConnection

                // The shared connection setup runs first, so the timeouts inherited from
                // ImageDownloader are applied after it and take precedence.
                SDKStoryUtils.configure(conn)
                conn.setConnectTimeout(connectTimeout)
                conn.setReadTimeout(readTimeout)

                return conn
            }
        }

        val imageLoader = ImageLoader.getInstance()
        // If the provider gave an executor, it is flagged as custom. If it gave null, one is built
        // from the thread settings. The cached-image executor below follows the same rule.
        if (builder.taskExecutor == null) {
            builder.taskExecutor = ExecutorFactory.createExecutor(
                builder.threadPoolSize,
                builder.threadPriority,
                builder.tasksProcessingType
            )
        } else {
            builder.customExecutor = true
        }
        if (builder.taskExecutorForCachedImages == null) {
            builder.taskExecutorForCachedImages = ExecutorFactory.createExecutor(
                builder.threadPoolSize,
                builder.threadPriority,
                builder.tasksProcessingType
            )
        } else {
            builder.customExecutorForCachedImages = true
        }
        if (builder.taskDistributor == null) {
            builder.taskDistributor = Executors.newCachedThreadPool(PriorityThreadFactory(5, "uil-pool-d-"))
        }
        // Builds the disk cache only when none was supplied. Missing parts are filled first: the
        // default name generator, and the external cache directory as the path.
        if (builder.diskCache == null) {
            if (builder.diskCacheFileNameGenerator == null) {
                builder.diskCacheFileNameGenerator = DefaultFileNameGenerator()
            }
            if (builder.diskCachePath == null) {
                builder.diskCachePath = builder.context.externalCacheDir!!.path
            }
            val nameGenerator = builder.diskCacheFileNameGenerator
            val diskCacheSize = builder.diskCacheSize
            val diskCacheFileCount = builder.diskCacheFileCount
            val cachePath = builder.diskCachePath
            var reserveDir = File(cachePath)
            val imagesDir = File(reserveDir, "ksad-images")
            // reserveDir becomes the "ksad-images" subfolder when it exists or can be created.
            // Otherwise it stays at the base cache path.
            if (imagesDir.exists() || imagesDir.mkdir()) {
                reserveDir = imagesDir
            }
            var diskCache: DiskCache? = null
            if (diskCacheSize > 0L || diskCacheFileCount > 0) {
                val baseDir = File(cachePath)
                val limitedDir = File(cachePath, "ksad-images")
                // The limited cache also prefers the "ksad-images" subfolder and uses the base
                // path if that folder cannot be created.
                val cacheDir = if (!limitedDir.exists() && !limitedDir.mkdir()) baseDir else limitedDir
                try {
                    diskCache = LimitedDiskCache(cacheDir, reserveDir, nameGenerator, diskCacheSize, diskCacheFileCount)
                } catch (e: IOException) {
                    ImageLog.e(e)
                }
            }
            if (diskCache == null) {
                // Falls back to an unlimited cache when no limit is set or the limited one failed
                diskCache = UnlimitedDiskCache(File(cachePath), reserveDir, nameGenerator)
            }
            builder.diskCache = diskCache
        }
        if (builder.memoryCache == null) {
            val appContext = builder.context
            var memoryCacheSize = builder.memoryCacheSize
            // A size of 0 means no size was configured. In that case one eighth of the app's heap
            // class is used. For example, 256 MB gives 256 × 1,048,576 / 8 = 33,554,432 bytes.
            if (memoryCacheSize == 0) {
                val activityManager = appContext.getSystemService("activity") as ActivityManager
                val memoryClass = activityManager.memoryClass
                // 0x100000 is the large heap flag of the application info
                val largeHeap = (appContext.applicationInfo.flags and 0x100000) != 0
                memoryCacheSize = (if (largeHeap) activityManager.largeMemoryClass else memoryClass) * 1048576 / 8
            }
            builder.memoryCache = LruMemoryCache(memoryCacheSize)
        }
        if (builder.denyMultipleSizesInMemory) {
            // Wraps whatever cache was chosen. The comparator decides which keys count as the same
            // image, so only one size of each image is kept in memory.
            builder.memoryCache = KeyFilteringMemoryCache(builder.memoryCache, CacheKeyComparator())
        }
        if (builder.downloader == null) {
            val appContext = builder.context
            builder.downloader = ImageDownloader(appContext, 5000, 20000)
        }
        if (builder.decoder == null) {
            val writeLogs = builder.writeLogs
            builder.decoder = ImageDecoder(writeLogs)
        }
        if (builder.defaultDisplayOptions == null) {
            val optionsBuilder = DisplayOptions.Builder()
            builder.defaultDisplayOptions = DisplayOptions(optionsBuilder)
        }

        // Builds the immutable config from the filled builder. The service is registered only
        // after init returns, so if init throws, the service is never registered.
        imageLoader.init(ImageLoaderConfig(builder))
        ServiceManager.register(ImageService::class.java, ImageServiceImpl())
    }

    override fun describeError(t: Throwable?): String {
        // Fixed message followed by the throwable's text, or by nothing when the throwable is
        // null.
        return "图片库初始化失败。t = ${t?.toString() ?: ""}"
    }

    override fun getId(): Int {
        return 1_002_002
    }

    override fun getName(): String {
        return "ImageInitTask"
    }
}

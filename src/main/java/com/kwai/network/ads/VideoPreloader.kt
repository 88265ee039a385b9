/*
 * Preloads video URLs into one shared cache under ServiceProvider.videoCacheDir and checks whether
 * a URL is fully cached. startPreload builds data sources and a y1.g_2 preloader around the cache
 * from getCache. It then runs a PreloadTask on a new thread tracked in preloadThreads by URL.
 * While VideoCacheSwitch is off, startPreload returns at once and isCached answers false.
 */
package com.kwai.network.ads

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import java.util.concurrent.ConcurrentHashMap

object VideoPreloader {
    @SuppressLint("UnsafeOptInUsageError")
    @Volatile
    private var cache: y1.y_2? = null
    /**
     * Maps each URL to its latest preload thread; an entry is removed when that thread finishes.
     */
    private val preloadThreads = ConcurrentHashMap<String, Thread>()

    @JvmStatic
    @SuppressLint("UnsafeOptInUsageError")
    fun getCache(context: Context): y1.y_2? {
        // Double-checked locking: the volatile field is re-tested inside the lock so only one
        // cache instance is ever stored.
        if (cache == null) {
            synchronized(VideoPreloader::class.java) {
                // The evictor takes 100 * 1024 * 1024 = 104,857,600 as its argument.
                val cacheEvictor = y1.v_2(100 * 1024 * 1024)
                if (cache == null) {
                    cache = y1.y_2(
                        ServiceProvider.videoCacheDir(context),
                        cacheEvictor,
                        w1.c_2(context.applicationContext)
                    )
                }
            }
        }
        return cache
    }

    class PreloadTask(
        private val pPreloader: y1.g_2?,
        factory: x1.l_2?,
        private val pVideoUrl: String,
        private val pDataSpec: x1.k_2?,
        private val pContext: Context
    ) : Runnable {

        @SuppressLint("UnsafeOptInUsageError")
        override fun run() {
            try {
                HostLog.debug("ExoMediaPlayerCache", "执行预加载方法 $pVideoUrl")
                preload(pPreloader, pDataSpec)
                HostLog.debug(
                    "ExoMediaPlayerCache",
                    "预加载方法执行结束 此次是否成功 " + isCached(pContext, pVideoUrl) + " " + pVideoUrl + "  "
                )
            } finally {
                // The two-argument remove deletes the entry only if it still points to this
                // thread, so a newer preload for the same URL keeps its entry.
                preloadThreads.remove(pVideoUrl, Thread.currentThread())
            }
        }
    }

    /**
     * @param pVideoUrl 待预加载视频地址
     * @return true:文件已经缓存, false:文件未缓存
     */
    @SuppressLint("UnsafeOptInUsageError")
    fun isCached(pContext: Context, pVideoUrl: String): Boolean {
        if (!VideoCacheSwitch.isEnabled()) {
            return false
        }
        val simpleCache = getCache(pContext)!!
        // The key set is copied under the cache's lock so it can be searched without holding that
        // lock.
        val keys = synchronized(simpleCache) { HashSet((simpleCache.c.a as HashMap<*, *>).keys) }
        if (keys.contains(pVideoUrl)) {
            val cachedBytes =
                getCache(pContext)?.f(pVideoUrl, 0L, -1L)
            val contentLength = getCache(pContext)?.let { y1.s_2.a(it.h(pVideoUrl)) } ?: -1L
            // Returns true only when both counts are real and equal, e.g. 5000 cached of 5000
            // total. A 0 or -1 on either side, or a mismatch like 3000 of 5000, gives false.
            if (cachedBytes != 0L && cachedBytes != -1L) {
                if (contentLength == 0L || contentLength == -1L) {
                    return false
                }

                if (cachedBytes != null && cachedBytes == contentLength) {
                    return true
                }
            }
        }
        return false
    }

    @SuppressLint("UnsafeOptInUsageError")
    fun preload(pPreloader: y1.g_2?, pDataSpec: x1.k_2?) {
        // Any failure is logged and swallowed, so PreloadTask still logs its outcome and clears
        // its entry.
        runCatching {
            y1.m_2(
                pPreloader,
                pDataSpec
            ).a()
        }.onFailure { e ->
            HostLog.info("ExoMediaPlayerCache", "预加载有问题" + e.stackTraceToString())
            e.printStackTrace()
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    fun startPreload(pContext: Context, pVideoUrl: String?) {
        if (!VideoCacheSwitch.isEnabled()) {
            return
        }
        // Blank or null URLs return before any objects are created.
        if (pVideoUrl.isNullOrBlank()) return
        val dataSpec = x1.k_2(Uri.parse(pVideoUrl))
        val httpDataSourceFactory = x1.n_2()
        httpDataSourceFactory.x = true
        val aDefaultDataSourceFactory = x1.l_2(pContext, httpDataSourceFactory)
        val simpleCache = getCache(pContext)
        if (null != simpleCache) {
            val upstreamFactory = aDefaultDataSourceFactory.createDataSource()
            val factory = y1.d_2(0)
            factory.c = simpleCache

            val cacheDataSourceFactory = y1.e_2(
                simpleCache,
                factory.b,
                factory.a
            )
            val preloader =
                y1.g_2(
                    simpleCache,
                    upstreamFactory,
                    x1.t(),
                    cacheDataSourceFactory,
                    0
                )
            // Each call starts a new thread even if the URL is already preloading, and the map
            // entry is replaced by the newest thread.
            val aThread = Thread(
                PreloadTask(
                    preloader,
                    aDefaultDataSourceFactory,
                    pVideoUrl,
                    dataSpec,
                    pContext
                )
            )
            preloadThreads[pVideoUrl] = aThread
            aThread.start()
        }
    }
}

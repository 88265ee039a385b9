package app.actions

import com.liulishuo.okdownload.DownloadContext
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The m3u8 engine's running segment groups (by download key) and its playlist copies. */
object CacheManager {
    private val groups = ConcurrentHashMap<String, DownloadContext>()

    /** Tasks being prepared, whose playlist copies are still read. */
    @JvmField @Volatile var preparing = 0

    /** Under java.io.tmpdir, which Android points at the app's cache folder. */
    @JvmStatic
    val dir: File get() = File(System.getProperty("java.io.tmpdir"), "m3u8").apply { mkdirs() }

    @JvmStatic
    fun addTask(key: String?, context: DownloadContext) {
        if (key != null) groups[key] = context
    }

    /** Stops what is left of a stream whose segment failed or was cancelled. */
    @JvmStatic
    fun removeTask(key: String?) {
        if (key != null) groups.remove(key)?.stop()
    }

    /** Deletes the playlist copies once no task is being prepared. */
    @JvmStatic
    fun clear() {
        if (preparing <= 0) dir.listFiles()?.forEach { it.delete() }
    }

    @JvmStatic
    suspend fun runCacheSuspend(manager: CacheManager, a: Any?, b: Any?) = withContext(Dispatchers.IO) { manager.let { clear() } }
}

package app.actions

import android.media.MediaScannerConnection
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import app.bookmark.M3u8FileItem
import app.bookmark.PlaybackSettings
import app.browser.AppScope
import app.browser.PrefsStore
import app.browser.UrlUtils
import app.browser2.DownloadSource
import app.media.parse2.DownloadConfig
import app.media.parse2.DownloadItem
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.video.player.easy.downloader.R
import java.io.File
import java.net.URI
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Starts downloads: the name check dialog, the Wi-Fi check, then the task engine (OkDownload for
 * files, DownloadManager for m3u8 streams). Also the download folders and file-name rules.
 */
object DownloadUtils {
    /** Serialises the database writes of the download listeners. */
    @JvmField val lock = Any()
    /** Runs the rows' writes one at a time, in the order given: a new download's row, then its listener's start, progress and end. */
    @JvmField val writes = java.util.concurrent.Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    /** Ids of tasks whose result is still awaited. */
    @JvmField val pendingIds: MutableSet<Int> = ConcurrentHashMap.newKeySet()
    /** Running file tasks by id. */
    @JvmField val runningTasks: MutableMap<Int, DownloadTask> = ConcurrentHashMap()
    /** m3u8 task groups by task id. */
    @JvmField val taskGroups: MutableMap<Int, MutableList<DownloadTask>> = ConcurrentHashMap()

    @JvmStatic
    val externalDownloadDir: String
        get() = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            Utils.getApp().getString(R.string.app_name)
        ).path

    @JvmStatic
    val downloadDir: String get() = externalDownloadDir

    /** The private folder the vault keeps its files in (the players' loaders know it by ".Private"). */
    @JvmStatic
    val hiddenDir: String get() = File(Utils.getApp().filesDir, ".Private").path

    /** Site folder name of a page: its host without "www.", e.g. "example.com". */
    @JvmStatic
    fun findSiteName(pageUrl: String): String =
        runCatching { URI(pageUrl.trim()).host }.getOrNull()?.removePrefix("www.") ?: ""

    /** A file name for url: name without characters files can't hold, with the media's extension. */
    @JvmStatic
    fun getValidName(url: String, name: String?): String {
        var base = (name ?: "").replace(Regex("[\\\\/:*?\"<>|\\n\\r\\t]"), " ").trim()
        if (base.isEmpty()) base = UrlUtils.getLastPathSegment(url).ifEmpty { "video_" + System.currentTimeMillis() }
        if (UrlUtils.getFileExtension(base).isNotEmpty()) return base
        val ext = DownloadConfig.typeMap[url]?.let { DownloadConfig.extensionFor(url, it) }
            ?: DownloadConfig.extensionFor(url, null) ?: "mp4"
        return "$base.$ext"
    }

    suspend fun withIoContext(url: String?, fileName: String?): String? =
        withContext(Dispatchers.IO) { url?.let { getValidName(it, fileName) } ?: fileName }

    @JvmName("withIoContextNonNull")
    suspend fun withIoContext(url: String, fileName: String): String = withContext(Dispatchers.IO) { getValidName(url, fileName) }

    /** A finished file: the media store learns of it. */
    @JvmStatic
    fun onDownloadFinished(url: String?, fileName: String?, path: String?) {
        if (path == null) return
        MediaScannerConnection.scanFile(Utils.getApp(), arrayOf(path), null, null)
    }

    /** Name check first (DownloadTipsDialog), then the download. */
    @JvmStatic
    fun startFileDownload(activity: FragmentActivity, downloadFrom: DownloadSource, safeTitle: String, finalExtractedUrl: String, size: Long) {
        showMultiFileDialog(activity, safeTitle, finalExtractedUrl, null, downloadFrom, size)
    }

    // Callers hand the name and the URL in either order; the one with a scheme is the URL.
    private fun isLink(text: String) = text.startsWith("data:") || Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://").containsMatchIn(text)

    /** The name check dialog with the resolutions to pick from; confirming starts the chosen one. */
    @JvmStatic
    fun showMultiFileDialog(activity: FragmentActivity, fileName: String, url: String, segments: List<Any?>?, downloadFrom: DownloadSource, size: Long?) {
        if (activity.isFinishing || activity.isDestroyed) return
        if (isLink(fileName) && !isLink(url)) return showMultiFileDialog(activity, url, fileName, segments, downloadFrom, size)
        val name = getValidName(url, fileName)
        val dialog = DownloadTipsDialog()
        dialog.initData(name, DownloadConfig.pageUrls[url] ?: "", size ?: 0L, 0L, false,
            segments?.filterIsInstance<DownloadItem>()) { newName, item ->
            val chosen = item as DownloadItem?
            dispatchDownloadWithDefaults(activity, newName as String, chosen?.streamUrl ?: chosen?.url ?: url, chosen, false, downloadFrom)
        }
        dialog.show(activity.supportFragmentManager, "DownloadTipsDialog")
    }

    /** Asks first when only mobile data is on and the Wi-Fi-only setting is set, then starts. */
    @JvmStatic
    @JvmOverloads
    fun dispatchDownloadWithDefaults(
        activity: FragmentActivity, title: String, url: String, download: DownloadItem? = null,
        autoStart: Boolean = false, downloadFrom: DownloadSource? = null
    ) {
        val source = downloadFrom ?: DownloadSource.WEB
        if (PrefsStore.getBoolean("hHfNAicriV", false) && !NetworkUtils.isWifiConnected()) {
            WifiWarningPopup(activity, url, title, download, autoStart, source).show()
        } else {
            startDownloadTask(title, url, download, autoStart, source)
        }
    }

    /** m3u8 streams go to DownloadManager, other files to OkDownload. */
    @JvmStatic
    fun startDownloadTask(fileName: String, url: String, item: Any?, autoStart: Boolean, source: DownloadSource) {
        val media = item as? DownloadItem
        if (media?.format == "m3u8" || UrlUtils.isM3u8Url(url)) {
            DownloadManager.enqueueDownload(url, fileName, media, autoStart, source)
        } else {
            AppScope.scope.launch(writes) { DownloadUrlCoroutine(fileName, url, url)() }
        }
    }

    @JvmStatic
    fun cancelTask(id: Int) {
        OkDownload.with().downloadDispatcher().cancel(id)
        runningTasks.remove(id)
        pendingIds.remove(id)
    }

    /** Cancel all (BatchCancelAction): cancels the task, then deletes its row and file; onDone gets the delete result. */
    @JvmStatic
    fun restartTask(activity: FragmentActivity, url: String, title: String, id: Int, onDone: (Boolean) -> Unit) {
        cancelTask(id)
        AppScope.scope.launch { DeleteDownloadCoroutine(id, url, title, onDone).execute() }
    }

    /** Stores an m3u8 download's row and playlist state. */
    @JvmStatic
    fun saveRecord(record: PlaybackSettings, fileItem: M3u8FileItem) = DownloadManager.update(record, fileItem)

    @JvmStatic
    fun clearTaskGroup(taskId: Int) {
        taskGroups.remove(taskId)?.forEach { it.cancel() }
    }
}

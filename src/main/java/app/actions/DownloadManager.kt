package app.actions

import app.bookmark.M3u8FileItem
import app.bookmark.PlaybackSettings
import app.browser.AppScope
import app.browser.UrlUtils
import app.browser2.DownloadSource
import app.download.UrlEntry
import app.media.parse2.DownloadItem
import com.blankj.utilcode.util.ToastUtils
import com.liulishuo.okdownload.DownloadContext
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.listener.DownloadListenerBunch
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.db.BrowserDB
import download.task.DownloadSlot
import download.task.DownloadTaskListener
import download.task.TaskCompletionHandler
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The m3u8 engine: reads a stream's playlists, keeps a local copy whose segment lines name the
 * files in the task directory, downloads the segments (OkDownload, one DownloadContext a stream)
 * and hands the local playlist to RemuxQueue, which writes the mp4.
 */
object DownloadManager {
    const val SLOTS = 5

    /** Held while a task row is picked or created (M3u8PrepareTask). */
    @JvmField val taskLock = Mutex()
    @JvmField val lock = Any()
    @JvmField var runningTasks = 0
    @JvmField var pendingCount = 0
    @JvmField var hasTs = false
    @JvmField var hasAudio = false
    @JvmField var hasSubtitle = false
    @JvmField val slotStates = IntArray(SLOTS)
    @JvmField val slotTasks = arrayOfNulls<DownloadSlot>(SLOTS)
    /** Time of the last progress refresh (ProgressListener). */
    @JvmField var downloadedBytes = 0L

    private val http by lazy { OkHttpClient() }

    /** Callers reach the playlist reads through these names too. */
    val monitor: DownloadManager get() = this
    val scope: DownloadManager get() = this

    /** Stores the download row and its playlist row. */
    @JvmStatic
    fun update(record: PlaybackSettings, item: M3u8FileItem) {
        BrowserDB.getInstance().getFileDao().insertEntity(record)
        BrowserDB.getInstance().getDownloadDao().insertItem(item)
    }

    /** Starts an m3u8 download: the playlist is fetched to a local file, then the task is prepared; other files go to DownloadUtils. */
    @JvmStatic
    fun enqueueDownload(url: String, fileName: String, media: DownloadItem?, autoStart: Boolean, source: DownloadSource) {
        if (media?.format != "m3u8" && !UrlUtils.isM3u8Url(url)) return DownloadUtils.startDownloadTask(fileName, url, media, autoStart, source)
        AppScope.scope.launch { prepare(url, fileName, media) }
    }

    @JvmStatic
    fun startDownload(url: String, fileName: String, source: DownloadSource, autoStart: Boolean) {
        AppScope.scope.launch { prepare(url, fileName, null) }
    }

    private suspend fun prepare(url: String, fileName: String, media: DownloadItem?) {
        CacheManager.preparing++
        try { prepareTask(url, fileName, media) } finally { CacheManager.preparing-- }
    }

    private suspend fun prepareTask(url: String, fileName: String, media: DownloadItem?) {
        val info = media ?: DownloadItem().apply { this.url = url }
        if (info.downloadUrl?.startsWith("file://") != true) {
            val local = withContext(Dispatchers.IO) {
                runCatching {
                    val text = fetchText(url)
                    // Relative entries are made absolute so the local copy reads the same.
                    val lines = text.lines().map { l ->
                        if (l.isNotBlank() && !l.startsWith("#")) UrlUtils.resolveUrl(url, l.trim()) else l
                    }
                    File.createTempFile("playlist", ".m3u8", CacheManager.dir).apply { writeText(lines.joinToString("\n")) }
                }.getOrNull()
            }
            if (local == null) {
                withContext(Dispatchers.Main) { notifyPlaylistMissing() }
                return
            }
            info.downloadUrl = "file://" + local.path
        }
        M3u8PrepareTask(this, url, fileName, info).prepare()
    }

    /** The variants of a master playlist as DownloadItems (url, name = resolution), or null. */
    @JvmStatic
    fun downloadPlaylist(url: String, name: String, source: DownloadSource, flag: Boolean): ArrayList<DownloadItem>? {
        val text = runCatching { fetchText(url) }.getOrNull() ?: return null
        val variants = ArrayList<DownloadItem>()
        var attrs: String? = null
        for (raw in text.lines()) {
            val line = raw.trim()
            if (line.startsWith("#EXT-X-STREAM-INF")) {
                attrs = line
            } else if (attrs != null && line.isNotEmpty() && !line.startsWith("#")) {
                val res = Regex("RESOLUTION=(\\d+)x(\\d+)").find(attrs)
                variants.add(DownloadItem().apply {
                    this.url = UrlUtils.resolveUrl(url, line)
                    this.resolution = res?.let { minOf(it.groupValues[1].toInt(), it.groupValues[2].toInt()) } ?: 0
                    this.name = if (resolution != 0) "${resolution}P" else name
                    this.format = "m3u8"
                    this.codec = Regex("CODECS=\"([^\"]+)\"").find(attrs)?.groupValues?.get(1)
                })
                attrs = null
            }
        }
        return variants.ifEmpty { null }
    }

    fun sniff(url: String, name: String, source: DownloadSource, flag: Boolean) = downloadPlaylist(url, name, source, flag)
    fun collectStreams(url: String, name: String, source: DownloadSource, flag: Boolean) = downloadPlaylist(url, name, source, flag)
    fun queueM3U8(url: String, name: String, source: DownloadSource, flag: Boolean) = downloadPlaylist(url, name, source, flag)
    fun fetchSegments(url: String, name: String, source: DownloadSource, flag: Boolean) = downloadPlaylist(url, name, source, flag)
    fun detect(url: String, name: String, source: DownloadSource, flag: Boolean) = downloadPlaylist(url, name, source, flag)

    /** Fills a stored playlist row's duration and codec from its playlist. */
    @JvmStatic
    fun fetchPlaylist(url: String?, item: M3u8FileItem) {
        AppScope.scope.launch(Dispatchers.IO) {
            val source = item.redirectUrl?.takeIf { !it.startsWith("file://") } ?: url ?: return@launch
            val text = runCatching { fetchText(source) }.getOrNull()
                ?: return@launch
            val seconds = Regex("#EXTINF:([0-9.]+)").findAll(text).sumOf { it.groupValues[1].toDouble() }
            if (seconds > 0) item.duration = (seconds * 1000).toLong()
            Regex("CODECS=\"([^\"]+)\"").find(text)?.let { item.codec = it.groupValues[1] }
            if (item.thumb == null) item.thumb = ""
            BrowserDB.getInstance().getDownloadDao().insertItem(item)
        }
    }

    fun loadThumb(url: String?, item: M3u8FileItem) = fetchPlaylist(url, item)
    fun resolveInfo(url: String?, item: M3u8FileItem) = fetchPlaylist(url, item)

    /**
     * Downloads one media playlist of a task into dir: listName gets the segment URLs, localName
     * the playlist with each segment line naming its file ("<n><suffix>"), then the segments.
     */
    suspend fun downloadPlaylist(
        dir: String, url: String, record: PlaybackSettings, item: M3u8FileItem,
        listName: String, suffix: String, localName: String,
    ) = withContext(Dispatchers.IO) {
        try {
            val local = StringBuilder()
            val list = StringBuilder()
            var n = 0
            var keys = 0
            var seconds = 0.0
            for (raw in fetchText(url).lines()) {
                val line = raw.trim()
                if (line.startsWith("#EXT-X-KEY") && line.contains("URI=\"")) {
                    // The key is stored beside the segments and the local playlist points at it.
                    val keyUri = line.substringAfter("URI=\"").substringBefore('"')
                    val keyUrl = UrlUtils.resolveUrl(url, keyUri)
                    if (keyUrl.startsWith("file:", true) && !(item.originalUrl ?: url).startsWith("file:", true)) throw java.io.IOException("Unsupported key location")
                    val keyFile = File(dir, "key${keys++}$suffix")
                    keyFile.writeBytes(fetchBytes(keyUrl))
                    local.append(line.replace(keyUri, keyFile.name)).append('\n')
                } else if (line.isNotEmpty() && !line.startsWith("#")) {
                    list.append(UrlUtils.resolveUrl(url, line)).append('\n')
                    local.append(n++).append(suffix).append('\n')
                } else {
                    if (line.startsWith("#EXTINF:")) seconds += line.substring(8).substringBefore(',').toDoubleOrNull() ?: 0.0
                    local.append(raw).append('\n')
                }
            }
            File(dir, listName).writeText(list.toString())
            File(dir, localName).writeText(local.toString())
            // A media playlist with no master gets its local copy under the task's own name too.
            if (suffix == ".ts" && !File(dir, record.title).exists()) File(dir, record.title).writeText(local.toString())
            if (suffix == ".ts" && seconds > 0) item.duration = (seconds * 1000).toLong()
            downloadSegments(dir, record, item, listName, suffix)
        } catch (e: Exception) {
            e.printStackTrace()
            record.status = 9
            update(record, item)
            streamEnded()
        }
    }

    /** Downloads the segments named in dir/listName that are not on disk yet. */
    fun downloadSegments(dir: String, record: PlaybackSettings, item: M3u8FileItem, listName: String, suffix: String) {
        val urls = File(dir, listName).readLines().filter { it.isNotBlank() }
        val builder = DownloadContext.QueueSet().setParentPathFile(File(dir)).setMinIntervalMillisCallbackProcess(1000).setAutoCallbackToUIThread(false).commit()
        var missing = 0
        urls.forEachIndexed { i, u ->
            if (!File(dir, "$i$suffix").exists()) {
                builder.bind(DownloadTask.Builder(u, File(dir)).setFilename("$i$suffix"))
                missing++
            }
        }
        synchronized(lock) {
            when (suffix) { ".ts_a" -> hasAudio = true; ".ts_s" -> hasSubtitle = true; else -> hasTs = true }
            if (suffix == ".ts") {
                item.tsSize = urls.size
                item.tsCompleteSize = urls.size - missing
            }
        }
        record.status = 2
        update(record, item)
        val handler = TaskCompletionHandler(record, item, File(dir), record.taskId) { streamEnded() }
        val context = builder.build()
        if (missing == 0) {
            streamEnded()
            if (suffix == ".ts") mergeSegments(record.savePath, false, M3u8CompleteCallback(record, item, record.taskId))
            return
        }
        CacheManager.addTask(record.cacheKey, context)
        // ProgressListener refreshes the row's speed and the progress notification; each stream counts its speed in its own slot.
        val slot = maxOf(0, listOf(".ts", ".ts_a", ".ts_s").indexOf(suffix))
        slotTasks[slot] = DownloadSlot()
        context.start(DownloadListenerBunch.Builder().append(DownloadTaskListener(context, handler, missing))
            .append(ProgressListener(File(dir), slot, slotTasks[slot]!!, this, record, item)).build(), false)
    }

    private fun streamEnded() = synchronized(lock) { if (pendingCount > 0) pendingCount-- }

    /** Prepares a stored task again; it starts at once unless delayStart. */
    suspend fun prepareDownload(fileItem: M3u8FileItem, format: PlaybackSettings, srcUrl: String, refererUrl: String, delayStart: Boolean) {
        val url = format.headline ?: fileItem.originalUrl ?: srcUrl
        if (delayStart) M3u8PrepareTask(this, url, format.title, DownloadItem().apply { this.url = url; downloadUrl = fileItem.redirectUrl }).prepare()
        else prepare(url, format.title, null)
    }

    /** Remuxes the local playlist at path into an mp4 beside the task directory. */
    @JvmStatic
    fun mergeSegments(path: String, av1: Boolean, callback: (Boolean, String) -> Unit) {
        RemuxQueue.enqueue(path, av1) { out -> callback(out.isNotEmpty(), out) }
    }

    private fun fetchBytes(url: String): ByteArray =
        if (url.startsWith("file://")) File(url.removePrefix("file://")).readBytes() else http.newCall(Request.Builder().url(url).build()).execute().use { r ->
            if (!r.isSuccessful) throw java.io.IOException("HTTP ${r.code} for $url")
            r.body!!.bytes()
        }

    private fun fetchText(url: String) = String(fetchBytes(url))
}

/** Resumes the video stream of a task from its m3u8.list. */
internal fun loadVideoInfo(owner: DownloadManager, item: M3u8FileItem, record: PlaybackSettings) =
    owner.downloadSegments(item.dir, record, item, "m3u8.list", ".ts")

internal fun loadAudioInfo(owner: DownloadManager, item: M3u8FileItem, record: PlaybackSettings) =
    owner.downloadSegments(item.dir, record, item, "audioList.list", ".ts_a")

internal fun loadSubtitleInfo(owner: DownloadManager, item: M3u8FileItem, record: PlaybackSettings) =
    owner.downloadSegments(item.dir, record, item, "subtitleList.list", ".ts_s")

internal suspend fun loadAudioTrack(owner: DownloadManager, path: String, item: M3u8FileItem, url: String, record: PlaybackSettings) =
    downloadAudioPlaylist(owner, path, item, Ref.ObjectRef<String>().apply { element = url }, record)

internal suspend fun loadSubtitleTrack(owner: DownloadManager, path: String, item: M3u8FileItem, url: String, record: PlaybackSettings) =
    owner.downloadPlaylist(path, UrlUtils.resolveUrl(item.originalUrl, url), record, item, "subtitleList.list", ".ts_s", "subtitle.m3u8")

internal suspend fun startPlaylistDownload(record: PlaybackSettings, item: M3u8FileItem, owner: DownloadManager, path: String, url: String) =
    M3u8DownloadCoroutine(record, item, owner, path, url).run()

internal fun notifyPlaylistMissing() = ToastUtils.showShort(R.string.FD_doc_down_fail)

internal fun notifyPlaylistWriteFailed() = ToastUtils.showShort(R.string.FD_doc_down_fail)

/** After the remux: the row points at the mp4 (FinishDownloadCoroutine) and takes its length as both sizes, or is marked failed. */
internal suspend fun completeTask(record: PlaybackSettings, item: M3u8FileItem, taskId: Int, success: Boolean, savePath: String) {
    if (success) {
        File(savePath).length().let { record.size = it; record.currentSize = it }
        FinishDownloadCoroutine(record, item, taskId, true, savePath)()
    } else {
        record.status = 9
        DownloadManager.update(record, item)
        androidx.appcompat.app.b_2.v(UrlEntry::class.java.name).e(UrlEntry(record.headline ?: "", record.title, record.progress, false))
    }
}

/** Older callers name the m3u8 engine HlsDownloader. */
typealias HlsDownloader = DownloadManager

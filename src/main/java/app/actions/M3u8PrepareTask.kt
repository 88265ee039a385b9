package app.actions

import app.bookmark.M3u8FileItem
import app.bookmark.PlaybackSettings
import app.browser.AppScope
import app.browser.ImageStorage
import app.browser2.DownloadSource
import app.media.parse2.DownloadConfig
import app.media.parse2.DownloadItem
import com.video.player.easy.downloader.db.BrowserDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileWriter
import java.util.Locale

/**
 * Prepares an HLS download task.
 *
 * Reuses the stored download row for url + fileName, or creates a new one with
 * its own directory and taskId. If the local playlist and m3u8.list already exist
 * in that directory, the video, audio and subtitle parts are resumed; otherwise the
 * rows are reset and the download starts again from the playlist URL.
 */
internal class M3u8PrepareTask(
    private val owner: DownloadManager,
    private val sourceUrl: String,                // 下载的 M3U8 入口
    private val fileName: String,
    private val mediaInfo: DownloadItem?,
) {

    suspend fun prepare() {
        // Reset the running counter.
        owner.runningTasks = 0

        // Wait until the task lock is taken.
        while (!DownloadManager.taskLock.tryLock(null)) delay(100)

        // Both values are assigned on either branch inside the try, so they are definitely set
        // once the finally block has released the lock.
        val downloadBean: PlaybackSettings
        val path: String

        try {
        // The row is looked up once the lock is taken. The pair of url and fileName is what
        // identifies a task here and in the later reads.
        val dbFile = BrowserDB.getInstance().getFileDao()
            .getByUrlAndFileName(sourceUrl, fileName)

        // A row found here means the task was prepared before, so its saved page URL is put back
        // into DownloadConfig.pageUrls under sourceUrl.
        if (dbFile != null) {
            // Existing record → resume.
            dbFile.cachePath?.let { DownloadConfig.pageUrls[sourceUrl] = it }
            downloadBean = dbFile
            // The stored subtitle field holds the full path of the output file, so its parent is
            // the task directory, which is recreated if it was removed.
            path = File(downloadBean.subtitle).parent!!
            val fd = File(path)
            if (!fd.exists()) fd.mkdirs()
        } else {
            // Fresh task.  Compose a site-derived subdirectory, then the file name.
            val pageUrl = DownloadConfig.pageUrls[sourceUrl]
            var externalPath = ""
            pageUrl?.let { url ->
                val host = DownloadUtils.findSiteName(url)
                externalPath = "$host/"
            }
            // With a recorded page URL for sourceUrl, the site name becomes an extra folder: site
            // name s and file clip give the download dir, then s/clip. Without a page URL the path
            // is the download dir, then clip.
            path = "${DownloadUtils.externalDownloadDir}${File.separator}$externalPath$fileName"
            val fd = File(path)
            if (!fd.exists()) fd.mkdirs()

            downloadBean = PlaybackSettings().apply {
                headline = sourceUrl
                cachePath = pageUrl
                title = this@M3u8PrepareTask.fileName
                summary = "m3u8"
                progress = 0
                createTime = System.currentTimeMillis()
                // subtitle stores the output file path inside the new directory, which is the same
                // field the resume branch reads the directory back from.
                subtitle = File(path, this@M3u8PrepareTask.fileName).path
                // Pick a taskId from 1000 upward: below the current minimum if possible,
                // otherwise above the current maximum.
                val minId = BrowserDB.getInstance().getFileDao()
                    .minTaskID
                // Worked cases: a minimum of 0 gives 1000, and a minimum of 1500 gives 1499. A
                // minimum of 1000 or below, say 1000 with a maximum of 1012, gives 1013.
                taskId = if (minId == 0) {
                    1000
                } else if (minId > 1000) {
                    minId - 1
                } else {
                    val maxId = BrowserDB.getInstance().getFileDao().maxTaskID
                    maxId + 1
                }
                // The row is inserted while the lock is still held, so the taskId chosen from the
                // current minimum and maximum is written before another prepare call can take the
                // lock and read them.
                BrowserDB.getInstance().getFileDao().insertEntity(this)
            }
        }
        } finally {
        // Release the task lock.
        app.coroutines.p_2.b1(DownloadManager.taskLock)
        }

        // List files kept in the task directory.
        val m3u8ListFile = File(path, "m3u8.list")
        val audioListFile = File(path, "audioList.list")
        val subtitleListFile = File(path, "subtitleList.list")

        // The download row is matched by the same url and name pair. A new item takes its redirect
        // URL and codec from mediaInfo, its thumbnail from ImageStorage or an empty string, and
        // the task directory as its dir.
        val m3u8File = BrowserDB.getInstance().getDownloadDao()
            .getByUrlAndName(sourceUrl, fileName) ?: M3u8FileItem().apply {
                this.originalUrl = sourceUrl
                this.redirectUrl = mediaInfo?.downloadUrl
                this.name = fileName
                this.thumb = ImageStorage.thumbUrls[sourceUrl] ?: ""
                this.dir = path
                this.fileSize = 0
                this.currentSize = 0
                this.tsSize = 0
                this.tsCompleteSize = 0
                this.codec = mediaInfo?.codec
            }

        // Resume is chosen only when both the local playlist named after the row title and
        // m3u8.list exist. Audio and subtitle loaders are added only when their own list files
        // exist.
        val alreadyCompleted = File(path, downloadBean.title).exists() && m3u8ListFile.exists()
        if (alreadyCompleted) {
            // Resume mode: just kick off whatever sub-streams the list files show.
            m3u8File.fileSize = 0
            m3u8File.currentSize = 0
            m3u8File.tsCompleteSize = 0
            BrowserDB.getInstance().getDownloadDao()
                .insertItem(m3u8File)

            // pendingCount is raised before each launch, so the count includes a loader even
            // before its coroutine starts.
            owner.pendingCount++
            AppScope.scope.launch {
                loadVideoInfo(owner, m3u8File, downloadBean)
            }

            if (audioListFile.exists()) {
                owner.pendingCount++
                AppScope.scope.launch {
                    loadAudioInfo(owner, m3u8File, downloadBean)
                }
            }
            if (subtitleListFile.exists()) {
                owner.pendingCount++
                AppScope.scope.launch {
                    loadSubtitleInfo(owner, m3u8File, downloadBean)
                }
            }
        } else {
            // Fresh download: reset state, persist, and read back the row ids.
            m3u8File.fileSize = 0
            m3u8File.currentSize = 0
            m3u8File.tsSize = 0
            m3u8File.tsCompleteSize = 0
            // Unlike the resume branch, this also clears tsSize and the file row's state and
            // progress, and both rows are written before their ids are read.
            downloadBean.state = 0
            downloadBean.progress = 0

            BrowserDB.getInstance().getFileDao().insertEntity(downloadBean)
            BrowserDB.getInstance().getDownloadDao().insertItem(m3u8File)

            // The generated ids are read back by headline and title, the url and name pair the
            // rows were stored under. They are copied onto the in-memory objects that the launched
            // work receives.
            downloadBean.dbId = BrowserDB.getInstance().getFileDao()
                .getIdByUrlAndFileName(downloadBean.headline, downloadBean.title)
            m3u8File.id = BrowserDB.getInstance().getDownloadDao()
                .getIdByUrlAndName(downloadBean.headline, downloadBean.title)

            // A local file:// playlist is processed here; any other URL drops the
            // prepared rows and starts the download again.
            var downloadUrl = m3u8File.redirectUrl ?: return

            if (downloadUrl.startsWith("file://")) {
                val file = File(downloadUrl.replace("file://", ""))
                if (!file.exists()) {
                    withContext(Dispatchers.Main) {
                        notifyPlaylistMissing()
                    }
                    return
                }
                // Reads the whole playlist into memory. Every non-empty line not starting with #
                // is a stream entry, and each #EXTINF value up to its comma is summed as seconds.
                val data = file.readLines()
                val streamList = ArrayList<String>()
                var duration = 0.0
                data.forEach { line ->
                    if (!line.startsWith("#") && line.isNotEmpty()) {
                        streamList.add(line)
                    } else if (line.startsWith("#EXTINF:")) {
                        val time = line.replace("#EXTINF:", "").substringBefore(",")
                        // Characters other than digits and dots are dropped before parsing, and a
                        // value that cannot be parsed counts as 0. For example, three lines of
                        // #EXTINF:9.5, give 28.5 seconds, which is stored below as 28500 ms.
                        duration += time.replace("[^0-9.]".toRegex(), "").toDoubleOrNull() ?: 0.0
                    }
                }
                // duration is left unchanged when no positive total was found.
                if (duration > 0) {
                    m3u8File.duration = (1000 * duration).toLong()
                }

                // If the first entry is itself an .m3u8 (master playlist), rewrite it
                // locally and start the tracks; otherwise download it as a media playlist.
                var audioDownloadUrl: String? = null
                var subtitleDownloadUrl: String? = null
                if (streamList.size > 0) {
                    val listFirst = streamList[0]
                    // This is a case-insensitive substring test on the first entry only. When it
                    // fails, the file is treated as a media playlist that lists segments.
                    if (!listFirst.lowercase(Locale.getDefault()).contains(".m3u8")) {
                        owner.downloadPlaylist(
                            path, downloadUrl, downloadBean, m3u8File,
                            "m3u8.list", ".ts", "localPlayList.m3u8",
                        )
                    } else {
                        // Copy the parent playlist into the local dir, rewriting
                        // the AUDIO / SUBTITLES URI lines to point at audio.m3u8 /
                        // subtitle.m3u8 (those get downloaded in parallel below).
                        val localPlayList = File(path, downloadBean.title)
                        try {
                            // Every entry line is written as localPlayList.m3u8, so the copied
                            // master playlist points at the single local variant. Other lines are
                            // copied unchanged, except the EXT-X-MEDIA lines handled below.
                            FileWriter(localPlayList).use { writer ->
                                data.forEach { source ->
                                    val m: String = if (!source.startsWith("#") && source.isNotEmpty()) {
                                        "localPlayList.m3u8"
                                    } else if (source.startsWith("#EXT-X-MEDIA")) {
                                        if (source.contains("TYPE=AUDIO")) {
                                            // The attributes are split on commas and rejoined,
                                            // with only the URI attribute (matched
                                            // case-insensitively) replaced and its value kept
                                            // without quotes. For example,
                                            // TYPE=AUDIO,GROUP-ID="a",URI="a1.m3u8" becomes
                                            // TYPE=AUDIO,GROUP-ID="a",URI="audio.m3u8", and
                                            // audioDownloadUrl becomes a1.m3u8. With several audio
                                            // lines, the last URI wins.
                                            val sp = source.replace("#EXT-X-MEDIA:", "").split(",")
                                            val sb = StringBuilder()
                                            sb.append("#EXT-X-MEDIA:")
                                            if (sp.isNotEmpty()) {
                                                for (i in sp.indices) {
                                                    if (sp[i].startsWith("URI", true)) {
                                                        audioDownloadUrl = sp[i].replace("URI=", "", true)
                                                        sb.append("URI=\"audio.m3u8\"").append(",")
                                                        audioDownloadUrl = audioDownloadUrl?.replace("\"", "")
                                                    } else {
                                                        sb.append(sp[i]).append(",")
                                                    }
                                                }
                                                // Drops the trailing comma left by the loop.
                                                sb.toString().substring(0, sb.length - 1)
                                            } else {
                                                source
                                            }
                                        } else if (source.contains("TYPE=SUBTITLES")) {
                                            // The same rewrite is applied to subtitle tracks,
                                            // pointing them at subtitle.m3u8 and keeping the last
                                            // URI seen in subtitleDownloadUrl.
                                            val sp = source.replace("#EXT-X-MEDIA:", "").split(",")
                                            val sb = StringBuilder()
                                            sb.append("#EXT-X-MEDIA:")
                                            if (sp.isNotEmpty()) {
                                                for (i in sp.indices) {
                                                    if (sp[i].startsWith("URI", true)) {
                                                        subtitleDownloadUrl = sp[i].replace("URI=", "", true)
                                                        sb.append("URI=\"subtitle.m3u8\"").append(",")
                                                        subtitleDownloadUrl = subtitleDownloadUrl?.replace("\"", "")
                                                    } else {
                                                        sb.append(sp[i]).append(",")
                                                    }
                                                }
                                                val raw = sb.toString()
                                                raw.substring(0, raw.length - 1)
                                            } else {
                                                source
                                            }
                                        } else {
                                            source
                                        }
                                    } else {
                                        source
                                    }
                                    writer.write("$m\n")
                                }
                            }
                        } catch (e: Exception) {
                            // On a write failure the user is notified on the main thread and
                            // nothing is launched, while the rows written above remain.
                            e.printStackTrace()
                            withContext(Dispatchers.Main) {
                                notifyPlaylistWriteFailed()
                            }
                            return
                        }

                        // The first stream entry of the master playlist becomes the video playlist
                        // URL passed to startPlaylistDownload.
                        downloadUrl = streamList[0]
                        if (audioDownloadUrl != null) {
                            owner.pendingCount++
                            val audioUrl = audioDownloadUrl!!
                            AppScope.scope.launch {
                                loadAudioTrack(owner, path, m3u8File, audioUrl, downloadBean)
                            }
                        }
                        if (subtitleDownloadUrl != null) {
                            owner.pendingCount++
                            val subUrl = subtitleDownloadUrl!!
                            AppScope.scope.launch {
                                loadSubtitleTrack(owner, path, m3u8File, subUrl, downloadBean)
                            }
                        }
                        // Up to three coroutines start here, audio and subtitle before video, and
                        // each is counted in pendingCount before it is launched.
                        owner.pendingCount++
                        AppScope.scope.launch {
                            startPlaylistDownload(downloadBean, m3u8File, owner, path, downloadUrl)
                        }
                    }
                } else {
                    // An empty stream list still goes to downloadPlaylist, with the same list,
                    // segment and local playlist names as the media-playlist case.
                    owner.downloadPlaylist(
                        path, downloadUrl, downloadBean, m3u8File,
                        "m3u8.list", ".ts", "localPlayList.m3u8",
                    )
                }
            } else {
                // Remote playlist: drop the prepared rows and start the download anew.
                BrowserDB.getInstance().getDownloadDao().deleteItem(m3u8File)
                // Both rows inserted above are deleted. The download is then requested again with
                // the remote URL, the item name or an empty string, DownloadSource.SNIFFER and
                // true.
                BrowserDB.getInstance().getFileDao().deleteEntity(downloadBean)
                DownloadManager.startDownload(
                    downloadUrl,
                    m3u8File.name ?: "",
                    DownloadSource.SNIFFER,
                    true,
                )
            }
        }
    }
}

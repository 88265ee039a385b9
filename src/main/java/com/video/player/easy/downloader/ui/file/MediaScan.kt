package com.video.player.easy.downloader.ui.file

import android.provider.MediaStore
import app.media.FileData
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.db.BrowserDB
import java.io.File

/**
 * The device's media read from the media store into the file_data table (type 0 video, 2 audio);
 * the last scan's list of each type is kept for the file screens.
 */
object MediaScan {
    private val running = HashSet<Int>()
    private val lists = HashMap<Int, List<FileData>>()
    private val scanLocks = mapOf(0 to Any(), 2 to Any())

    init { androidx.appcompat.app.b_2.scanIdle = java.util.function.IntPredicate { isIdle(it) } }

    /** No scan of [type] is running. */
    fun isIdle(type: Int) = synchronized(running) { type !in running }

    fun hasList(type: Int) = synchronized(lists) { lists[type] != null }

    fun list(type: Int): List<FileData> = synchronized(lists) { lists[type].orEmpty() }

    /**
     * Adds the media store's files of [type] that file_data lacks; keeps the rows of files that exist.
     * A caller that comes while a scan of [type] runs waits for it, so it reads the rows that scan stores.
     */
    fun scan(type: Int) = synchronized(scanLocks.getValue(type)) {
        synchronized(running) { running.add(type) }
        try {
            val uri = if (type == 2) MediaStore.Audio.Media.EXTERNAL_CONTENT_URI else MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            val dao = BrowserDB.getInstance().getIconDao()
            val columns = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_ADDED)
            BaseApplication.context.contentResolver.query(uri, columns, null, null, null)?.use { c ->
                while (c.moveToNext()) {
                    val path = c.getString(1) ?: continue
                    if (dao.getFileByPath(path) != null || FileData.hiddenFilePattern.matcher(path).matches()) continue
                    dao.insertFile(FileData(type = type, fileType = File(path).extension.lowercase(), path = path,
                        fileName = c.getString(2) ?: File(path).name, size = c.getLong(3), createTime = c.getLong(4) * 1000,
                        mediaId = c.getLong(0)))
                }
            }
            val files = dao.getByType(type).filter { File(it.path).exists() }
            synchronized(lists) { lists[type] = files }
        } finally {
            synchronized(running) { running.remove(type) }
        }
    }
}

class VideoScanJob {
    fun run() = MediaScan.scan(0)
}

class MediaScanJob {
    fun run() = MediaScan.scan(2)
}

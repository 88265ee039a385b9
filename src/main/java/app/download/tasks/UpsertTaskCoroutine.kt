/*
 * Creates or refreshes the database row for a download task, looked up by url and filename. A
 * found row gets its file path, extension summary and byte counts refreshed from the task.
 * Otherwise a new row is filled from the task and inserted; it gets the source from
 * VideoStore.sourcesByUrl, the task id, status 0 and the current time. A null task or null
 * filename writes nothing.
 */
package app.download.tasks

import app.bookmark.PlaybackSettings
import app.browser.UrlUtils
import app.media.parse2.VideoStore
import com.video.player.easy.downloader.db.BrowserDB
import com.liulishuo.okdownload.DownloadTask

/**
 * Добавляет или обновляет запись о загрузке в базе.
 */
class UpsertTaskCoroutine(private val task: DownloadTask?) {
    suspend fun run() {
        val url: String? = task?.url
        val fileName: String? = task?.filenameHolder?.get()
        // A row is looked up only when both url and filename are known; when none is found and the
        // filename is known, a new row is inserted.
        val currentDownload: PlaybackSettings? = if (url != null && fileName != null) {
            BrowserDB.getInstance().getFileDao().getByUrlAndFileName(url, fileName)
        } else {
            null
        }

        if (currentDownload != null) {
            task?.let {
                // The path joins the task's parent folder with the stored title, so
                // /sdcard/Download and a.mp4 give /sdcard/Download/a.mp4.
                currentDownload.subtitle = it.parentFile.path + "/" + currentDownload.title
                val videoExtensions = UrlUtils.VIDEO_EXTENSIONS
                currentDownload.setSummary(UrlUtils.getFileExtension(currentDownload.title))
                // Unknown byte counts are stored as 0.
                currentDownload.downloadedBytes = it.info?.totalOffset ?: 0L
                currentDownload.totalBytes = it.info?.totalLength ?: 0L
            }
            BrowserDB.getInstance().getFileDao().updateEntity(currentDownload)
        } else if (fileName != null) {
            task?.let {
                val newDownload = PlaybackSettings()
                newDownload.setHeadline(it.url)
                // The source is looked up by the url just set as the headline, or left empty when
                // the map has no entry.
                newDownload.source = VideoStore.sourcesByUrl[newDownload.headline] as String? ?: ""
                newDownload.title = "${it.filenameHolder.get()}"
                newDownload.subtitle = it.parentFile.path + "/" + newDownload.title
                val videoExtensions = UrlUtils.VIDEO_EXTENSIONS
                newDownload.setSummary(UrlUtils.getFileExtension(newDownload.title))
                newDownload.downloadedBytes = it.info?.totalOffset ?: 0L
                newDownload.totalBytes = it.info?.totalLength ?: 0L
                newDownload.taskId = it.id
                newDownload.status = 0
                newDownload.createdAt = System.currentTimeMillis()
                BrowserDB.getInstance().getFileDao().insertEntity(newDownload)
            }
        }
    }
}

// The row's columns under the names this task writes them by.
private fun PlaybackSettings.setSummary(value: String?) { summary = value ?: "" }
private fun PlaybackSettings.setHeadline(value: String?) { headline = value }
/**
 * Byte counts and creation time map onto the row's downloadSize, contentLength and createTime
 * columns.
 */
private var PlaybackSettings.downloadedBytes: Long
    get() = downloadSize
    set(value) { downloadSize = value }
private var PlaybackSettings.totalBytes: Long
    get() = contentLength
    set(value) { contentLength = value }
private var PlaybackSettings.createdAt: Long
    get() = createTime
    set(value) { createTime = value }

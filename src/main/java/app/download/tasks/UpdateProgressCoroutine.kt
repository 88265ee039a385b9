/*
 * Writes a task's progress row, keyed by url and filename, while holding DownloadUtils.lock.
 * PersistTaskCoroutine takes the same lock, so the two writes never overlap.
 */
package app.download.tasks

import app.actions.DownloadUtils
import app.bookmark.DownloadFileDao
import app.components.DatastoreBuilder
import com.video.player.easy.downloader.db.BrowserDB
import download.task.DownloadSlot
import com.liulishuo.okdownload.DownloadTask

/**
 * Обновляет прогресс скачивания в базе.
 *
 * @param task      DownloadTask, скачивание которого отслеживаем
 * @param speed     информация о скорости
 * @param newState  новое состояние
 */
class UpdateProgressCoroutine(
    private val task: DownloadTask?,
    private val speed: DownloadSlot,
    private val newState: Int
) {

    suspend fun run() {
        synchronized(DownloadUtils.lock) {
            if (task != null) {
                // A missing offset, filename or total length leaves the row untouched.
                val available = task.info?.totalOffset ?: return
                val filename = task.filenameHolder.get() ?: return
                val total = task.info?.totalLength ?: return

                // A zero total counts as complete; otherwise integer division applies, so 250 of
                // 1000 bytes gives 25.
                val percent = if (total == 0L) 100 else (available * 100 / total).toInt()
                val speedString = speed.speed()
                // The speed column gets the formatted average bytes per second plus "/s".
                val sizeString = DatastoreBuilder.formatSize(speed.averageBytesPerSecond()) + "/s"

                val download: DownloadFileDao = BrowserDB.getInstance().getFileDao()
                // The final flag is true only when newState is 2.
                download.updateDownloadInfo(
                    task.url,
                    filename,
                    available,
                    percent,
                    speedString,
                    sizeString,
                    newState,
                    newState == 2
                )
            }
        }
    }
}

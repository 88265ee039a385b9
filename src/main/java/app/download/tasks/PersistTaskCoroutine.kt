package app.download.tasks

import app.actions.DownloadUtils
import com.video.player.easy.downloader.db.BrowserDB
import com.liulishuo.okdownload.DownloadTask

/**
 * Сохраняет имя файла задачи в базе.
 *
 * @param task DownloadTask для сохранения
 */
class PersistTaskCoroutine(private val task: DownloadTask?) {

    /**
     * Блокировка `DownloadUtils.lock` обеспечивает атомарность.
     */
    suspend fun run() = synchronized(DownloadUtils.lock) {
        // Nothing is written until the task has an offset and a filename; under the shared lock
        // this cannot interleave with progress updates.
        task?.info?.totalOffset?.let {
            val displayName = task.filenameHolder.get() ?: return@synchronized
            BrowserDB.getInstance().getFileDao()
                .updateNameByUrl(task.url, displayName)
        }
    }
}

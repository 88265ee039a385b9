/*
 * Reports a finished download, but only when the task has both a filename and a file. It records
 * the finish through DownloadUtils, then posts a LocalDownload event on the bus obtained for that
 * class name.
 */
package app.download.tasks

import app.actions.DownloadUtils
import app.download.LocalDownload
import com.liulishuo.okdownload.DownloadTask

/**
 * Уведомляет о завершении загрузки файла.
 */
class NotifyCompletedCoroutine(private val task: DownloadTask) {

    suspend fun run() {
        val originalUrl = task.url
        val fileName    = task.filenameHolder.get() ?: return
        val anyFile     = task.file?.absolutePath ?: return

        DownloadUtils.onDownloadFinished(originalUrl, fileName, anyFile)
        eventBusBy(LocalDownload::class.java.name)
            .post(LocalDownload(originalUrl, fileName, anyFile, fileName))

    }

    private fun eventBusBy(name: String) = androidx.appcompat.app.b_2.v(name)
}

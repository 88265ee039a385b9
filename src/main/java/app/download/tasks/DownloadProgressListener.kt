package app.download.tasks

import app.browser.AppScope
import download.listener.DownloadListenerBase
import download.task.DownloadSlot
import com.liulishuo.okdownload.DownloadTask
import kotlinx.coroutines.launch

/**
 * Слушатель загрузки; запускает обновление прогресса в базе.
 */
class DownloadProgressListener : DownloadListenerBase() {
    /**
     * Nothing in this class reads or writes timestamp.
     */
    var timestamp: Long = 0

    // только считывает состояние задачи
    @Override
    override fun connectEnd(task: DownloadTask, speedTest: Int, speed: Int, responseHeaderFields: MutableMap<String, MutableList<String>>) {
        task.info?.filenameHolder?.get()
        task.info?.totalLength
        task.info?.totalOffset
    }

    @Override
    override fun taskStart(task: DownloadTask) {
        task.info?.filenameHolder?.get()
        task.info?.totalLength
        task.info?.totalOffset
    }

    @Override
    override fun connectStart(task: DownloadTask, start: Int, requestHeaderFields: MutableMap<String, MutableList<String>>) {
        task.info?.filenameHolder?.get()
        task.info?.totalLength
        task.info?.totalOffset
    }

    companion object {
        /**
         * Starts a coroutine in the app scope and returns at once, so the database write happens
         * later, after the row writes handed in before it (DownloadUtils.writes).
         */
        fun launchProgressUpdate(task: DownloadTask, speed: DownloadSlot, newState: Int) {
            AppScope.scope.launch(app.actions.DownloadUtils.writes) {
                UpdateProgressCoroutine(task, speed, newState).run()
            }
        }
    }
}

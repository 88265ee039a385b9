package app.download.tasks

import app.actions.DownloadUtils
import app.browser.AppScope
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import download.listener.DownloadListenerBase
import download.task.DownloadSlot
import kotlinx.coroutines.launch

/**
 * Listener of one file download: writes its row when it starts, its progress (state 2) at most once
 * a second, and on its end the finished file (state 4), a pause (3, cancelled) or a failure (9).
 */
class TaskDownloadListener : DownloadListenerBase() {
    private val owner = DownloadProgressListener()
    private val speed = DownloadSlot()
    private var lastUpdate = 0L

    override fun taskStart(task: DownloadTask) {
        DownloadUtils.runningTasks[task.id] = task
        DownloadUtils.pendingIds.add(task.id)
        AppScope.scope.launch { UpsertTaskCoroutine(task).run() }
    }

    override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
        speed.increase(increaseBytes)
        val now = System.currentTimeMillis()
        if (now - lastUpdate >= 1000L) {
            lastUpdate = now
            DownloadProgressListener.launchProgressUpdate(task, speed, 2)
        }
    }

    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
        DownloadUtils.runningTasks.remove(task.id)
        when (cause) {
            EndCause.COMPLETED -> {
                AppScope.scope.launch {
                    UpdateProgressCoroutine(task, speed, 4).run()
                    NotifyCompletedCoroutine(task).run()
                }
                TaskResultCallback(task, owner, speed).invoke(true)
            }
            EndCause.CANCELED -> TaskResultCallback(owner, task, speed).invoke(false)
            else -> TaskResultCallback(task, owner, speed).invoke(false)
        }
    }
}

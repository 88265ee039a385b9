/*
 * Routes each okdownload task update either to a persistence path or to a progress listener,
 * depending on which hooks are set.
 */
package app.download2

import app.download.tasks.UpsertTaskCoroutine
import app.browser.AppScope
import com.liulishuo.okdownload.DownloadTask
import kotlinx.coroutines.launch

class TaskDispatcher(gson: com.google.gson.internal.d_2) {

    val taskMapper = TaskMapper(gson)
    var downloadCallback: DownloadCallback? = null
    var progressListener: ProgressListener? = null

    fun dispatch(task: DownloadTask, info: TaskBytes, notify: Boolean) {
        val result = taskMapper.map(task, info)
        // If the callback has a handler, the task info is refreshed and persisted, then an upsert
        // is launched on the app scope. A callback without a handler does nothing. With no
        // callback, only progressListener is notified.
        if (downloadCallback != null) {
            if (downloadCallback!!.handler != null) {
                val b = task.getInfo()
                if (b != null) {
                    val path = b.location.path
                }
                val d = task.getInfo()
                d?.refresh()
                val e = task.getInfo()
                e?.persist()
                AppScope.scope.launch { UpsertTaskCoroutine(task).run() }
            }
        } else {
            progressListener?.notifyListener()
        }
    }
}

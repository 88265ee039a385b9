package app.download.tasks

import android.app.Notification
import app.actions.DownloadUtils
import app.download.notify.ProgressNotifier
import app.util2.Tracker
import app.download.UrlEntry
import com.facebook.applinks.b_2
import com.google.gson.internal.e_2
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.download.DownloadForegroundService
import i0.z0_2
import app.browser.AppScope
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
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
    /** Set at the task's end: a part still fetching reports progress after it (a pause, the end), which must not write state 2 over the end's state. */
    @Volatile private var ended = false

    override fun taskStart(task: DownloadTask) {
        DownloadUtils.runningTasks[task.id] = task
        DownloadUtils.pendingIds.add(task.id)
        AppScope.scope.launch(DownloadUtils.writes) { UpsertTaskCoroutine(task).run() }
    }

    /** The connection gave the file's length, which taskStart's write did not know: the row stores it. */
    override fun downloadFromBeginning(task: DownloadTask, info: BreakpointInfo, cause: ResumeFailedCause) = downloadFromBreakpoint(task, info)

    override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {
        AppScope.scope.launch(DownloadUtils.writes) { UpsertTaskCoroutine(task).run() }
    }

    override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
        if (ended) return
        speed.increase(increaseBytes)
        val now = System.currentTimeMillis()
        if (now - lastUpdate >= 1000L) {
            lastUpdate = now
            // After the row write the Downloads tab redraws the row from the table, as a stream's progress does
            // (ProgressListener); none is posted once the task has ended, whose own entry (paused, failed) then comes last.
            AppScope.scope.launch(DownloadUtils.writes) {
                UpdateProgressCoroutine(task, speed, 2).run()
                val total = task.info?.totalLength ?: 0L
                val percent = if (total > 0L) (100 * (task.info?.totalOffset ?: 0L) / total).toInt() else 0
                if (!ended) androidx.appcompat.app.b_2.v(UrlEntry::class.java.name).e(UrlEntry(task.url, task.filename ?: "", percent, false))
            }
            notifyProgress(task)
        }
    }

    /**
     * The running download's notification, built as ProgressListener builds a stream's; its id is the task's,
     * which TaskResultCallback replaces (paused, failed) or drops (finished).
     */
    private fun notifyProgress(task: DownloadTask) {
        if (!Tracker.canNotify(false)) return
        val done = task.info?.totalOffset ?: 0L
        val total = task.info?.totalLength ?: 0L
        val percent = if (total > 0L) (100 * done / total).toInt() else 0
        val views = ProgressNotifier.createProgressViews(task.filename, b_2.j(done) + "/" + b_2.j(total), speed.speed().uppercase(),
            "$percent%", R.drawable.bofang, R.drawable.noti_suspend, percent)
        views.setOnClickPendingIntent(R.id.rl_bg, ProgressNotifier.createOpenIntent(103, -1))
        ProgressNotifier.createEventIntent(task.id, 3, task.url, task.filename)?.let { views.setOnClickPendingIntent(R.id.iv_icon2, it) }
        val notification = ProgressNotifier.buildNotification(views, false, "${e_2.m().getString(R.string.FD_doc_down1)} ${task.filename}")
        notification.flags = notification.flags or Notification.FLAG_ONGOING_EVENT
        z0_2(e_2.k()).d(notification, task.id)
        if (!DownloadForegroundService.isRunning()) DownloadForegroundService.v(task.id)
    }

    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
        ended = true
        DownloadUtils.runningTasks.remove(task.id)
        when (cause) {
            EndCause.COMPLETED -> {
                AppScope.scope.launch(DownloadUtils.writes) {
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

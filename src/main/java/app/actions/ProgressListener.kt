/*
 * Listens to a DownloadTask run for an HlsDownloader and turns byte progress into the task's speed
 * text, progress and ongoing notification. onProgress stores the last seen offset as a tag on the
 * task under taskIndex, so each callback adds only new bytes to the DownloadSlot counter. The
 * manager's downloadedBytes field holds the time of the last refresh, which limits refreshes to
 * once per second for every listener sharing that manager. When onError reports a cause other than
 * COMPLETED, the task's file under cacheDir is checked and, if present, passed on; start, retry
 * and end callbacks do nothing.
 */
package app.actions

import com.liulishuo.okdownload.core.cause.ResumeFailedCause as RetryCause
import com.liulishuo.okdownload.core.cause.EndCause as TaskCause
import app.bookmark.M3u8FileItem
import app.bookmark.PlaybackSettings
import app.components.DatastoreBuilder
import app.download.UrlEntry
import app.download.notify.NotifyProgressBlock
import app.download.notify.ProgressNotifier
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist.Listener1Model as DownloadModel
import app.report.EventReporter
import app.util2.Tracker
import com.video.player.easy.downloader.R
import download.task.DownloadSlot
import com.liulishuo.okdownload.DownloadTask
import id.DownloadCallback
import java.io.File
import java.util.Locale
import app.coroutines.CoroutineScopes

class ProgressListener(
    val cacheDir: File,
    val taskIndex: Int,
    val speedCounter: DownloadSlot,
    val manager: HlsDownloader,
    val taskInfo: PlaybackSettings,
    val notifyHelper: M3u8FileItem
) : DownloadCallback() {

    override fun onStart(task: DownloadTask) {
    }

    override fun onProgress(task: DownloadTask, currentOffset: Long) {
        // The offset from the previous callback is missing on the first call, so it counts from 0.
        // Example: offsets 4000 then 9000 add 4000 and then 5000 to the counter.
        val previousOffset = task.getTag(taskIndex)
        val startOffset = (previousOffset as Long?) ?: 0L
        speedCounter.increase(currentOffset - startOffset)
        val now = System.currentTimeMillis()
        // Progress and the notification are refreshed at most once per second.
        if (now - manager.downloadedBytes > 1000L) {
            // Sums instantSpeed over the first five slotTasks entries, skipping empty ones;
            // slotTasks must hold at least five entries.
            var totalSpeed = 0L
            for (i in 0 until 5) {
                val slot = manager.slotTasks[i]
                if (slot != null) {
                    totalSpeed += slot.instantSpeed()
                }
            }
            taskInfo.setDescription(speedCounter.speedText())
            taskInfo.setLabel(DatastoreBuilder.formatSize(totalSpeed) + "/s")
            taskInfo.status = 2
            // Progress is held at 99 here, so a running download never shows 100 from this
            // callback.
            if (taskInfo.progress == 100) {
                taskInfo.progress = 99
            }
            DownloadManager.update(taskInfo, notifyHelper)
            // Stamped after the update, so the next refresh waits at least another second.
            manager.downloadedBytes = now
            // label is the total speed text just set, upper-cased in the default locale.
            val formattedSpeed = taskInfo.label.toUpperCase(Locale.getDefault())
            // Failures while formatting or notifying only print a stack trace; the offset tag
            // below is still written.
            try {
                val formattedSize = com.facebook.applinks.b_2.j(taskInfo.size)
                androidx.appcompat.app.b_2.v(UrlEntry::class.java.name)
                    .e(UrlEntry(taskInfo.headline, taskInfo.title, taskInfo.progress, false))
                // The notification is built only when Tracker.canNotify(false) allows it;
                // otherwise only the UrlEntry above is posted.
                if (Tracker.canNotify(false)) {
                    val remoteViews = ProgressNotifier.createProgressViews(
                        taskInfo.title,
                        formattedSize,
                        formattedSpeed,
                        "${taskInfo.progress}%",
                        R.drawable.bofang,
                        R.drawable.noti_suspend,
                        taskInfo.progress
                    )
                    val openIntent = ProgressNotifier.createOpenIntent(103, -1)
                    remoteViews.setOnClickPendingIntent(R.id.rl_bg, openIntent)
                    // The second icon gets a click action only when createEventIntent returns one.
                    val eventIntent = ProgressNotifier.createEventIntent(taskInfo.taskId, 3, taskInfo.headline, taskInfo.title)
                    if (eventIntent != null) {
                        remoteViews.setOnClickPendingIntent(R.id.iv_icon2, eventIntent)
                    }
                    val notification = ProgressNotifier.buildNotification(
                        remoteViews,
                        false,
                        "${com.google.gson.internal.e_2.m().getString(R.string.FD_doc_down1)} ${taskInfo.title}"
                    )
                    ProgressNotifier.summaryNotification = notification
                    // Keeps the notification ongoing.
                    notification.flags = notification.flags or 2
                    ProgressNotifier.trackNotification(taskInfo.taskId)
                    val shownIds = ProgressNotifier.shownIds
                    // shownIds makes the show event report once per task id rather than on every
                    // refresh.
                    if (!shownIds.contains(taskInfo.id)) {
                        EventReporter.reportEventWithArg("ED_push_show", "downloading")
                        com.google.android.material.datepicker.c_2.b(EventReporter.analytics, "downloading")
                        shownIds.add(taskInfo.id)
                    }
                    val application = com.google.gson.internal.e_2.k()
                    i0.z0_2(application).d(notification, taskInfo.taskId)
                    app.coroutines.p_2.D0(CoroutineScopes.scope(), null, 0, NotifyProgressBlock(taskInfo, null), 3)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Written last, even after a notification error, so the next call's delta starts from this
        // offset.
        task.addTag(taskIndex, currentOffset)
    }

    override fun onRetry(task: DownloadTask, cause: RetryCause) {
    }

    override fun onError(task: DownloadTask, cause: TaskCause, exception: Exception?, model: DownloadModel) {
        if (cause != TaskCause.COMPLETED) {
            cause.name
            exception?.message
            task.filename
            exception?.printStackTrace()
            // A task with no filename skips the file check.
            task.filename?.let { path ->
                val file = File(cacheDir.absolutePath, path)
                if (file.exists()) {
                    com.blankj.utilcode.util.a_2.d(file)
                }
            }
        }
    }

    override fun onDownloadEnd(task: DownloadTask, result: DownloadModel) {
    }
}

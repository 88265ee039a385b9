/*
 * Turns download state into status-bar notifications and posted UrlEntry progress objects. Each
 * entry point first posts a UrlEntry, then stops if Tracker.isEnabled(false) is false. Otherwise
 * it fills a RemoteViews layout through createProgressViews or createCompleteViews, wraps it with
 * buildNotification, and hands the result to z0_2 under an id. buildNotification also trims older
 * active notifications. Progress notifications use the task id, while completion notifications
 * draw ids from 5000 upward and first cancel the task's progress notification.
 */
package app.download.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.service.notification.StatusBarNotification
import android.widget.RemoteViews
import app.ads2.AdManager
import app.bookmark.PlaybackSettings
import app.browser.UrlUtils
import com.facebook.applinks.b_2
import com.google.android.material.datepicker.c_2
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.download.DownloadEventReceiver
import com.video.player.easy.downloader.download.DownloadForegroundService
import com.video.player.easy.downloader.ui.file.BrowserLauncher
import com.video.player.easy.downloader.ui.open.OpenActivity
import app.download.UrlEntry
import i0.h0_2
import i0.t0_2
import i0.z0_2
import app.report.EventReporter as Analytics
import com.liulishuo.okdownload.DownloadTask
import app.util2.Tracker

/**
 * [ProgressNotifier] 管理下载过程中的通知更新，包括进度显示、完成提醒和状态变更。
 * 负责创建、更新和取消通知，与系统的通知管理器交互。
 * 包含通知构建、渲染视图等功能。
 */
object ProgressNotifier {

    /**
     * Set as the action on every broadcast intent that createEventIntent builds for
     * DownloadEventReceiver.
     */
    const val ACTION_DOWNLOAD_EVENT = "com.video.player.easy.downloader.DOWNLOAD_EVENT"
    const val CHAN_DOWNLOAD_NOTIFY = "CHAN_DOWNLOAD_NOTIFY"  // 下载通知渠道
    /**
     * Base for completion notification ids: the n-th completion, counting from 0, gets 5000 + n,
     * which keeps them apart from progress notifications that use task ids.
     */
    const val NOTIFY_COMPLETE_ID: Int = 5000
    /**
     * buildNotification keeps at most this many active notifications outside 900..999; with 12
     * such notifications active, the two oldest by postTime are removed.
     */
    const val NOTIFY_MAX = 10
    /**
     * 此区间内的通知不计入数量限制，不会被清除
     */
    const val NOTIFY_SLOT_END = 1000
    /**
     * Together with NOTIFY_SLOT_END this forms the half-open range 900..999 that buildNotification
     * skips when counting.
     */
    const val NOTIFY_SLOT_START = 900
    /**
     * Only trackNotification adds or removes entries, based on what the notification manager
     * reports.
     */
    val activeIds = HashSet<Int>()  // 仍显示在通知栏中的通知id
    /**
     * Holds elapsed-realtime milliseconds and is shared by all ids, so checks run at most once per
     * five seconds overall.
     */
    var lastCheckTime: Long = 0  // 最后一次检测通知栏的时间戳

    /**
     * Incremented once per notifyDownloadComplete call, before the Tracker check, so ids keep
     * advancing even when no notification is shown.
     */
    var notifyCounter = 0
    var summaryNotification: Notification? = null
    /**
     * A second completion with the same headline and title overwrites the earlier id.
     */
    val idByKey = HashMap<String?, Int?>()  // <链接 + 文件名, 完成通知id>

    /**
     * Runs once, on first access to the object, so the channel exists before buildNotification
     * targets CHAN_DOWNLOAD_NOTIFY.
     */
    init {
        // 创建下载通知渠道
        val context: Context = BaseApplication.contextProvider.k()
        val channelName = context.getString(R.string.FD_Notice_down_Resident)
        val channelDescription = context.getString(R.string.FD_Notice_down_Resident_Describe)
        val channel = NotificationChannel(CHAN_DOWNLOAD_NOTIFY, channelName, NotificationManager.IMPORTANCE_DEFAULT)
        channel.description = channelDescription
        // A null sound keeps the channel silent, so repeated progress updates play no tone.
        channel.setSound(null, null)
        t0_2.a(z0_2(context).b, channel)
    }

    /**
     * 发出进度通知
     * @param errCode - 状态码，3 表示暂停，其他表示失败
     * @param task - 下载任务
     */
    fun notifyTaskProgress(errCode: Int, task: DownloadTask) {
        // Any exception while building or posting is swallowed, so a notification failure never
        // propagates into the download code that calls this.
        try {
            val originalFileName = task.filename ?: ""
            val originalFileExt = UrlUtils.getFileExtension(originalFileName)

            // When info is missing, both values fall back to 0, which leads to 0%.
            val downloaded = task.info?.totalOffset ?: 0L
            val total = task.info?.totalLength ?: 0L

            // The product is computed in Long before narrowing. For example, 512 of 2048 bytes
            // gives 100*512/2048 = 25, and an unknown total of 0 gives 0 rather than a division by
            // zero.
            val percent = if (total > 0L) (100 * downloaded / total).toInt() else 0

            // The UrlEntry is posted before the Tracker check, so it goes out even when the
            // notification is skipped. Its last argument is true here and false on completion.
            androidx.appcompat.app.b_2.v(UrlEntry::class.java.getName())
                .post(UrlEntry(task.url, originalFileName, percent, true))

            // When this returns false, nothing is built or posted and the service is not started.
            if (!Tracker.isEnabled(false)) return

            // The size column reads "downloaded/total", with each value formatted by b_2.j.
            val file_sizeStr = b_2.j(downloaded) + "/" + b_2.j(total)

            // 暂停或失败的文字描述
            val statusText: String
            // Only code 3 shows the paused text; every other code, including 0, shows the failure
            // text.
            val statusResId = if (errCode == 3)
                R.string.FD_doc_paused
            else
                R.string.FD_doc_down_fail
            statusText = BaseApplication.contextProvider.m().getString(statusResId)

            // The result is passed as cover1, which createProgressViews sets on iv_icon.
            val bitmap = BrowserLauncher.getFileIcon(originalFileExt)
            val remoteViews =
                createProgressViews(
                    (originalFileName),
                    (file_sizeStr),
                    (statusText),
                    percent.toString() + "%", bitmap, R.drawable.noti_play, percent
                )

            // 点击通知主体：打开应用
            val openIntent = createOpenIntent(103, -1)
            if (openIntent != null) {
                // Tapping the row opens OpenActivity with type 103 and id -1, unlike the
                // 101/notifyId pair that completion views use.
                remoteViews.setOnClickPendingIntent(R.id.rl_bg, openIntent)
            }

            // 点击图标：发送广播给 DownloadEventReceiver
            val playIntent = createEventIntent(
                task.id, 6, task.url, (originalFileName)
            )
            if (playIntent != null) {
                // Tapping iv_icon2, which shows noti_play, broadcasts action 6 with the task id,
                // url and file name to DownloadEventReceiver.
                remoteViews.setOnClickPendingIntent(R.id.iv_icon2, playIntent)
            }

            // 通知标题
            val notifyTitle = BaseApplication.contextProvider.m().getString(R.string.FD_doc_down1)
            val notification = buildNotification(
                remoteViews, true, (notifyTitle + " " + originalFileName)
            )
            // The flag is added after building, so the progress notification stays ongoing instead
            // of being dismissable.
            notification.flags = notification.flags or Notification.FLAG_ONGOING_EVENT

            // Using task.id as the notification id means each update replaces the previous one,
            // and notifyDownloadComplete can cancel it by the same id.
            z0_2(BaseApplication.contextProvider.k()).d(notification, task.id)

            // Service未运行时启动
            val isRunning = DownloadForegroundService.p()
            // Checked on every update; DownloadForegroundService.v is called with this task id
            // only when p() reports false.
            if (!isRunning) {
                DownloadForegroundService.v(task.id)
            }
        } catch (e: Exception) {
            // 忽略通知失败
        }
    }

    /**
     * 通知下载状态
     */
    fun notifyDownloadStatus(task: PlaybackSettings, code: Int) {
        // Follows the same steps as notifyTaskProgress, but reads a PlaybackSettings: headline as
        // url, title as file name, and the stored progress as the percent.
        try {
            androidx.appcompat.app.b_2.v(UrlEntry::class.java.getName())
                .post(UrlEntry(task.headline, task.title, task.progress, true))

            if (!Tracker.isEnabled(false)) return

            // 暂停或失败的文字描述
            val statusText: String
            val statusResId = if (code == 3)
                R.string.FD_doc_paused
            else
                R.string.FD_doc_down_fail
            statusText = BaseApplication.contextProvider.m().getString(statusResId)

            val originalFileExt = UrlUtils.getFileExtension(task.title)
            val bitmap = BrowserLauncher.getFileIcon(originalFileExt)
            // Here the status text fills the size column (tv_content1) and tv_content2 is left
            // empty, so no byte counts are shown.
            val remoteViews =
                createProgressViews(
                    (task.title),
                    (statusText),
                    "",
                    task.progress.toString() + "%", bitmap, R.drawable.noti_play,
                    task.progress
                )
            val openIntent = createOpenIntent(103, -1)
            if (openIntent != null) {
                remoteViews.setOnClickPendingIntent(R.id.rl_bg, openIntent)
            }

            // 通知按钮处理
            val pendingIntent = createEventIntent(
                task.taskId, 6, task.headline,
                task.title
            )
            if (pendingIntent != null) {
                remoteViews.setOnClickPendingIntent(R.id.iv_icon2, pendingIntent)
            }

            // 通知标题
            val notifyTitle = BaseApplication.contextProvider.m().getString(R.string.FD_doc_down1)
            val notification = buildNotification(
                remoteViews, true, (notifyTitle + " " + task.title)
            )
            notification.flags = notification.flags or Notification.FLAG_ONGOING_EVENT

            // taskId is the same id space notifyTaskProgress uses, so either path replaces the
            // other's notification for the same task.
            z0_2(BaseApplication.contextProvider.k()).d(notification, task.taskId)

            // Service未运行时启动
            val isRunning = DownloadForegroundService.p()
            if (!isRunning) {
                DownloadForegroundService.v(task.taskId)
            }
        } catch (e: Exception) {
            // 忽略通知失败
        }
    }

    /**
     * 通知下载完成
     */
    fun notifyDownloadComplete(downloadFileBean: PlaybackSettings) {
        try {
            // 删除对应的进度通知
            cancel(downloadFileBean.taskId)

            val title = downloadFileBean.title
            // The first completion gets 5000, the next 5001, and so on; nothing here resets the
            // counter.
            val notifyId = NOTIFY_COMPLETE_ID + notifyCounter
            val key = downloadFileBean.headline + title
            // Recorded before the Tracker check, so the mapping exists even when no notification
            // is shown.
            idByKey.put(key, notifyId)

            notifyCounter++

            androidx.appcompat.app.b_2.v(UrlEntry::class.java.getName())
                .post(UrlEntry(downloadFileBean.headline, title, 100, false))

            if (!Tracker.isEnabled(false)) return

            // 通知标题
            val notifyTitle = BaseApplication.contextProvider.m().getString(R.string.FD_down_complete)
            // notifyId goes into the open intent, so OpenActivity receives which completion
            // notification was tapped.
            val remoteViews = createCompleteViews(
                notifyId, R.drawable.bofang,
                notifyTitle, title
            )
            // No FLAG_ONGOING_EVENT is added here, unlike for progress notifications.
            val notification = this.buildNotification(
                (remoteViews), true, BaseApplication.contextProvider.m().getString(R.string.FD_down_complete) + " " + downloadFileBean.title
            )

            z0_2(BaseApplication.contextProvider.k()).d(notification, notifyId)
            // DownloadForegroundService.w(true) is called only when p() reports true.
            if (DownloadForegroundService.p()) {
                DownloadForegroundService.w(true)
            }

            // Reached after every completion that gets past the Tracker check, with "Push" as the
            // argument.
            AdManager.preloadIfDayTime("Push")

        } catch (e: Exception) {
            // 忽略通知失败
        }
    }

    fun createEventIntent(id: Int, action: Int, url: String?, fileName: String?): PendingIntent? {
        val intent = Intent(BaseApplication.contextProvider.k(), DownloadEventReceiver::class.java)
        intent.setAction(ACTION_DOWNLOAD_EVENT)
        intent.putExtra("action", action)
        intent.putExtra("id", id)
        intent.putExtra("url", url)
        intent.putExtra("file_name", fileName)

        // A fresh random request code in 0..9999 usually keeps each call's PendingIntent separate.
        // With FLAG_UPDATE_CURRENT, an equal intent under the same code would have its extras
        // replaced.
        return PendingIntent.getBroadcast(
            BaseApplication.contextProvider.k(), (Math.random() * 10000).toInt(), intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Callers here pass type 103 with pos -1 for progress views, and type 101 with the completion
     * id for completion views.
     */
    fun createOpenIntent(type: Int, pos: Int): PendingIntent {
        val intent = Intent(BaseApplication.contextProvider.k(), OpenActivity::class.java)
        intent.putExtra("KEY_NOTIFY_TYPE", type)
        intent.putExtra("KEY_NOTIFY_FROM", 0)
        intent.putExtra("KEY_NOTIFY_ID", pos)

        return PendingIntent.getActivity(
            BaseApplication.contextProvider.k(),
            (Math.random() * 10000).toInt(),
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun createCompleteViews(
        notifyId: Int,
        cover: Int,
        title: String?,
        content: String?
    ): RemoteViews {
        var remoteViews: RemoteViews? = null
        // API 31 and above uses the small layout, older versions the big one; the same view ids
        // are filled either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            remoteViews = RemoteViews(
                BaseApplication.contextProvider.k().getPackageName(),
                R.layout.notify_down_complete_small
            )
        } else {
            remoteViews = RemoteViews(
                BaseApplication.contextProvider.k().getPackageName(),
                R.layout.notify_down_complete_big
            )
        }

        remoteViews.setTextViewText(R.id.tv_title, title)

        // content must be non-null; an empty string hides tv_content instead of leaving a blank
        // line.
        if (content!!.isEmpty()) {
            remoteViews.setViewVisibility(R.id.tv_content, android.view.View.GONE)
        } else {
            remoteViews.setViewVisibility(R.id.tv_content, android.view.View.VISIBLE)
            remoteViews.setTextViewText(R.id.tv_content, content)
        }
        remoteViews.setTextViewText(
            R.id.tv_open,
            BaseApplication.contextProvider.m().getString(R.string.FD_doc_view)
        )

        // The View button and the row background share this one PendingIntent.
        val contentIntent = createOpenIntent(101, notifyId)
        if (contentIntent != null) {
            remoteViews.setOnClickPendingIntent(R.id.tv_open, contentIntent)
            remoteViews.setOnClickPendingIntent(R.id.rl_bg, contentIntent)
        }

        // 下载完成通知
        Analytics.reportEventWithArg("ED_push_show", "downloaded")
        c_2.b(Analytics, "downloaded")

        remoteViews.setImageViewResource(R.id.iv_icon, cover)

        // On API 33 and above the icon and the end view are hidden.
        if (Build.VERSION.SDK_INT >= 33) {
            remoteViews.setViewVisibility(R.id.iv_icon, android.view.View.GONE)
            remoteViews.setViewVisibility(R.id.end, android.view.View.GONE)
        }

        return remoteViews
    }

    /**
     * Slots: directory goes to tv_title, size to tv_content1, status to tv_content2 and progress
     * to tv_content3. percent sets the 0..100 progress bar, cover1 goes to iv_icon and cover2 to
     * iv_icon2.
     */
    fun createProgressViews(
        directory: String?,
        size: String?,
        status: String?,
        progress: String,
        cover1: Int, cover2: Int,
        percent: Int
    ): RemoteViews {
        var remoteViews: RemoteViews? = null

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            remoteViews = RemoteViews(
                BaseApplication.contextProvider.k().getPackageName(),
                R.layout.notify_down_small
            )
        } else {
            remoteViews = RemoteViews(
                BaseApplication.contextProvider.k().getPackageName(),
                R.layout.notify_down_big
            )
        }

        remoteViews.setTextViewText(R.id.tv_title, directory)
        remoteViews.setTextViewText(R.id.tv_content1, size)
        remoteViews.setTextViewText(R.id.tv_content2, status)
        remoteViews.setTextViewText(R.id.tv_content3, progress)

        // 播放图标
        remoteViews.setImageViewResource(R.id.iv_icon2, cover2)
        // 进度条
        remoteViews.setProgressBar(R.id.prg, 100, percent, false)
        // 图标图片
        remoteViews.setImageViewResource(R.id.iv_icon, cover1)

        // Applies the same API 33 rule as createCompleteViews.
        if (Build.VERSION.SDK_INT >= 33) {
            remoteViews.setViewVisibility(R.id.iv_icon, android.view.View.GONE)
            remoteViews.setViewVisibility(R.id.end, android.view.View.GONE)
        }

        return remoteViews
    }

    /** Ids whose "downloading" notification was reported shown. */
    val shownIds = HashSet<Long>()

    /**
     * This and the next three members are aliases that forward their arguments unchanged to the
     * named methods.
     */
    fun update(task: PlaybackSettings, code: Int) = notifyDownloadStatus(task, code)

    fun update(code: Int, task: DownloadTask) = notifyTaskProgress(code, task)

    fun dismiss(notifyId: Int) = cancel(notifyId)

    fun showCompleted(task: PlaybackSettings) = notifyDownloadComplete(task)

    /**
     * notifyDownloadComplete calls this with a task id; buildNotification makes the same z0_2 call
     * directly when trimming.
     */
    fun cancel(notifyId: Int) {
        // 取消指定id的通知
        z0_2(BaseApplication.contextProvider.k()).b(notifyId)
    }

    /**
     * Besides building, this trims older active notifications as a side effect; callers may still
     * OR extra flags into the result.
     */
    fun buildNotification(
        remoteViews: RemoteViews,
        ongoing: Boolean,
        title: String
    ): Notification {
        val context: Context = BaseApplication.contextProvider.k()

        // Every notification built here uses the channel created in init.
        val builder = h0_2(context, CHAN_DOWNLOAD_NOTIFY)
        // 自定义视图
        builder.u = remoteViews
        builder.e(null)
        builder.A.icon = R.mipmap.ic_notice
        // 点击后自动取消
        builder.d(Notification.FLAG_AUTO_CANCEL, ongoing)
        builder.v = remoteViews
        // 标题
        builder.c(title)
        builder.p = "Download"
        builder.s = context.getColor(R.color.c5)
        val notification = builder.a()

        // 通知数量限制/取消最老的
        val appContext: Context = BaseApplication.contextProvider.k()
        // The as? cast turns a missing service into null, and trimming is then skipped.
        val mgr = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        val arr = mgr?.getActiveNotifications()
        if (arr != null) {
            // 通知数>10 取消最老的
            val downList = ArrayList<StatusBarNotification>()
            for (sbn in arr) {
                val id = sbn.getId()
                // 900..999 区间的通知不计入数量限制
                if (id in NOTIFY_SLOT_START..<NOTIFY_SLOT_END) {
                    continue
                }

                downList.add(sbn)
            }
            // 旧通知==>最新
            val sorted = downList.sortedWith(compareBy { it.postTime })

            // The active list is read before the new notification is handed over, so it is not
            // counted. With 13 counted, indices 0..2 are removed, leaving 10.
            if (sorted.size > NOTIFY_MAX) {
                for (i in 0..<sorted.size - NOTIFY_MAX) {
                    z0_2(appContext).b(sorted[i].getId())
                }
            }
        }
        return notification
    }

    /** 检测通知栏是否还有此通知 */
    fun trackNotification(notifyId: Long) = trackNotification(notifyId.toInt())
    /**
     * toInt keeps only the low 32 bits, so a Long id outside Int range maps to a different Int.
     */
    fun createEventIntent(id: Long, action: Int, url: String?, fileName: String?) = createEventIntent(id.toInt(), action, url, fileName)

    /**
     * Records in activeIds whether notifyId is still in the status bar, subject to the shared
     * five-second throttle.
     */
    fun trackNotification(notifyId: Int) {
        // 5秒内只检测一次
        val now = SystemClock.elapsedRealtime()
        // The throttle is global, not per id. A call at 10000 ms runs, a call at 13000 ms for any
        // id returns early, and a call at 15000 ms runs again.
        if (now - lastCheckTime < 5000) return
        lastCheckTime = SystemClock.elapsedRealtime()

        // alive stays false if the service is missing or the lookup throws, so the id is then
        // removed from activeIds.
        var alive = false
        try {
            val manager = BaseApplication.contextProvider.k()
                .getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            val active = manager?.getActiveNotifications()
            if (active != null) {
                for (n in active) {
                    if (n.id == notifyId) {
                        alive = true
                        break
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        if (alive) activeIds.add(notifyId)
        else activeIds.remove(notifyId)
    }

}

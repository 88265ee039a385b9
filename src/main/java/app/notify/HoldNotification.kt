/*
 * Builds and posts a persistent, silent notification with id 700 on the "hold_notify" channel,
 * using a custom RemoteViews layout whose taps and dismissal go to pending intents. The object's
 * init creates the channel and seeds isShowing by looking for an active notification with id 700,
 * so an early postHoldNotification call can tell whether one is already up. postHoldNotification
 * runs a chain of gates before building anything: already showing, a stored switch, a stored
 * 24-hour timestamp, and Tracker. It then posts on the main thread and records isShowing and
 * lastShowTime.
 */
package app.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.browser.PrefsStore
import app.report.EventReporter
import app.util2.Tracker
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.notify.NotifyHdReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object HoldNotification {

    /** Callers reach the object through this name too. */
    val instance: HoldNotification get() = this

    /**
     * Holds SystemClock.elapsedRealtime milliseconds of the last check in init or the last post,
     * and is compared against a 5,000 ms window in init.
     */
    var lastShowTime: Long = 0
    var showRedDot: Boolean = false

    /**
     * Volatile because postHoldNotification is a suspend function and can read and write this flag
     * from a thread other than the one that ran init.
     */
    @Volatile var isShowing = false

    init {
        val manager = BaseApplication.k().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The channel makes no lights, vibration or sound and shows no badge, so reposting id 700
        // stays silent.
        val channel = NotificationChannel(
            "hold_notify",
            "Holding notify",
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            enableLights(false)
            enableVibration(false)
            setSound(null, null)
            setShowBadge(false)
        }
        manager.createNotificationChannel(channel)

        // 距离上次检测不足 5 秒时不检测当前通知
        if (SystemClock.elapsedRealtime() - lastShowTime >= 5_000) {
            // 记录本次检测时间
            lastShowTime = SystemClock.elapsedRealtime()

            // Any failure from the system service is printed and counted as not showing, which
            // lets a later call post again.
            isShowing = runCatching {
                (BaseApplication.k().getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)
                    ?.activeNotifications
                    ?.any { it.id == 700 }
                    ?: false
            }.onFailure { it.printStackTrace() }
                .getOrDefault(false)
        }
    }

    suspend fun postHoldNotification(unchecked: Boolean): Notification? {

        // With unchecked true, a notification already showing is left alone. With false, this gate
        // is skipped and id 700 is reposted over the current one.
        if (unchecked && isShowing) return null
        // 存储的标志为 false 时不显示
        if (!PrefsStore.getBoolean("KnqNhdevzf", true)) return null

        // 距离存储的时间不到 24 小时则直接返回
        val lastDisplayTime = PrefsStore.getLong(
            key = "qjIZwJdAmZ", default = 0L
        )
        val currentTime = System.currentTimeMillis()
        // Example: a stored time 23 hours ago gives 82,800,000 ms, below 86,400,000, so nothing is
        // posted. A stored 0 always passes.
        if (currentTime - lastDisplayTime < 24 * 60 * 60 * 1000) return null

        val context = BaseApplication.m()
        // API 31 and above picks the other layout and also requires FLAG_IMMUTABLE on the
        // PendingIntent below.
        val isAtLeastS = Build.VERSION.SDK_INT >= 31

        if (!Tracker.isEnabled(true)) return null
        val views = if (isAtLeastS) {
                RemoteViews(context.packageName, R.layout.notify_static_48)
            } else {
                RemoteViews(context.packageName, R.layout.notify_static_64)
            }
        views.setTextViewText(R.id.tv_clipboard, context.getString(R.string.FD_notifi_bar_paste))
        views.setOnClickPendingIntent(R.id.rl_bg, com.facebook.appevents.j_2.e0(109, null))
        views.setOnClickPendingIntent(R.id.iv_setting, com.facebook.appevents.j_2.e0(108, null))

        val lastShowTime3 = PrefsStore.getLong("SaHANvwxRm", 0L)
        // Example: if the stored time is 25 hours old, the red download view is shown and
        // showRedDot becomes false. If it is one hour old, the view is hidden and showRedDot is
        // true.
        if (System.currentTimeMillis() - lastShowTime3 > 86400000L) {
            views.setViewVisibility(R.id.iv_red_download, View.VISIBLE)
            showRedDot = false
        } else {
            views.setViewVisibility(R.id.iv_red_download, View.GONE)
            showRedDot = true
        }

        val notifyReceiverIntent = Intent(context, NotifyHdReceiver::class.java).apply { putExtra("KEY_NOTIFY_ID", 700) }
        // The fixed request code 10700 with FLAG_UPDATE_CURRENT reuses one PendingIntent across
        // posts and replaces its extras each time.
        val pendingIntent =
            PendingIntent.getBroadcast(
                context,
                10700,
                notifyReceiverIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or if (isAtLeastS) PendingIntent.FLAG_IMMUTABLE else 0
            )

        val builder = NotificationCompat.Builder(context, "hold_notify").apply {
            setPriority(NotificationCompat.PRIORITY_MIN)
            setSmallIcon(R.mipmap.ic_notice)
            setOngoing(true)
            setContentText(null)
            setDefaults(0)
            setDeleteIntent(pendingIntent)
            setCustomBigContentView(views)
            setCustomContentView(views)
            setColor(context.getColor(R.color.c5))
            setGroup("static")
        }
        val notification = builder.build()
        // The ongoing flag is set again on the built object, on top of setOngoing, so the user
        // cannot swipe the notification away.
        notification.flags = notification.flags or Notification.FLAG_ONGOING_EVENT
        // 在主线程发出通知
        withContext(Dispatchers.Main) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(700, notification)
        }
        EventReporter.reportEvent("ED_Stay_push_show", null)

        // These run only after notify returns, so an exception from notify leaves isShowing and
        // lastShowTime unchanged.
        isShowing = true
        lastShowTime = SystemClock.elapsedRealtime()

        return notification
    }

}

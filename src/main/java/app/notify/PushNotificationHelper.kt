/*
 * Builds and posts custom-layout push notifications. Object initialization creates the
 * "CHAN_NORMAL_NOTIFY" channel and a 12 dp corner radius before any notification uses them.
 * showNotification builds three RemoteViews from a NotificationConfig and maps the caller's type
 * to a notification id. It attaches one content PendingIntent to all three views, builds the
 * notification with a delete intent keyed by that id, posts it and reports a show event. Type 403
 * selects the single layouts, and type 102 hides the content line.
 */
package app.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import app.ads2.AdManager
import app.browser.PrefsStore
import app.browser.SystemPropertyUtil
import app.util.DensityUtils
import app.report.EventReporter
import app.util2.Tracker
import com.google.android.material.datepicker.c_2
import com.google.gson.internal.e_2
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.notify.NotifyHdReceiver
import com.video.player.easy.downloader.ui.open.OpenActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

object PushNotificationHelper {

    /**
     * Pixel value of 12 dp, used as side padding on older or MIUI systems; PrefetchPushImageJob
     * also reads it.
     */
    val cornerRadius: Int

    init {
        val context = e_2.m()
        val name = context.getString(R.string.FD_Notice_down_Resident)
        val description = context.getString(R.string.FD_Notice_down_Resident_Describe)
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH, which lets this channel's
        // notifications appear as heads-up.
        val channel = NotificationChannel("CHAN_NORMAL_NOTIFY", name, 4)
        channel.enableVibration(true)
        channel.setShowBadge(true)
        channel.description = description
        NotificationManagerCompat.from(context).createNotificationChannel(channel)
        cornerRadius = DensityUtils.dpToPx(12.0f)
    }

    fun showNotification(notifyId: Int, config: NotificationConfig) {
        try {
            // Nothing is built when Tracker.isEnabled(true) is false. The empty catch means any
            // exception in this method ends with no notification posted.
            if (!Tracker.isEnabled(true)) return

            if (notifyId == 102) {
                // Posting type 102 records a true flag under "TtMwuAiVdT".
                PrefsStore.putValue(true, "TtMwuAiVdT")
            }

            val bigContentView = buildMidView(config)
            val smallContentView = buildSmallView(config)
            val headsUpView = buildBigView(config)

            // Padding is applied below API 31 and on MIUI at any level except 31. The mid view
            // gets right padding only, the small view both sides.
            if (Build.VERSION.SDK_INT < 31 ||
                (SystemPropertyUtil.isMiuiRom() && Build.VERSION.SDK_INT != 31)
            ) {
                bigContentView.setViewPadding(R.id.bg, 0, 0, cornerRadius, 0)
                smallContentView
                    .setViewPadding(R.id.bg, cornerRadius, 0, cornerRadius, 0)
            }

            // Type 110 posts as id 102 and type 102 as id 702. Any other unlisted type gets -1, so
            // such notifications share one id and replace each other.
            val fixedId = when (notifyId) {
                401 -> 704
                402 -> 705
                403 -> 706
                110 -> 102
                102 -> 702
                else -> -1
            }

            // The same intent goes on R.id.bg of every view, so a tap opens OpenActivity in any
            // layout state.
            val contentIntent = createContentIntent(notifyId, config, fixedId)
            bigContentView.setOnClickPendingIntent(R.id.bg, contentIntent)
            smallContentView.setOnClickPendingIntent(R.id.bg, contentIntent)
            headsUpView.setOnClickPendingIntent(R.id.bg, contentIntent)

            val notification = buildNotification(
                fixedId,
                smallContentView,
                bigContentView,
                headsUpView,
                config.title
            )
            // Clears bit 0x2, Notification.FLAG_ONGOING_EVENT, so the notification can be swiped
            // away.
            notification.flags = notification.flags and 0x2.inv()

            val context = e_2.k()
            NotificationManagerCompat.from(context).notify(fixedId, notification)

            // Event reporting
            val reportLock = EventReporter.lock
            val eventKey = "ED_push_show"
            // The event argument is named from the caller's type, not the mapped id; unlisted
            // types report an empty string.
            EventReporter.reportEventWithArg(eventKey, typeName(notifyId))
            c_2.b(EventReporter.analytics, typeName(notifyId))

            AdManager.currentSceneId
            AdManager.preloadIfDayTime("Push")
        } catch (e: Exception) {
        }
    }

    /**
     * notifyId here is the mapped id, which feeds the delete intent's extra, its request code and
     * the group name.
     */
    fun buildNotification(
        notifyId: Int,
        contentView: RemoteViews,
        bigContentView: RemoteViews,
        headsUpView: RemoteViews,
        title: String
    ): Notification {
        val context = e_2.k()
        val iconRes = R.mipmap.ic_notice
        val sdkInt = Build.VERSION.SDK_INT

        val builder = NotificationCompat.Builder(context, "CHAN_NORMAL_NOTIFY")

        // Create delete intent
        val receiverIntent = Intent(context, NotifyHdReceiver::class.java)
        receiverIntent.putExtra("KEY_NOTIFY_ID", notifyId)
        // 0x8000000 is PendingIntent.FLAG_UPDATE_CURRENT. From API 31 a PendingIntent must declare
        // mutability, so 0x4000000 (FLAG_IMMUTABLE) is added.
        val deleteFlags = 0x8000000 or (if (sdkInt >= 31) 0x4000000 else 0)
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            notifyId + 10000,
            receiverIntent,
            deleteFlags
        )

        builder.setCustomContentView(contentView)
        builder.setSmallIcon(iconRes)
        // Auto-cancel, so a tap dismisses the notification.
        builder.setAutoCancel(true)
        builder.setDeleteIntent(pendingIntent)
        builder.setCustomHeadsUpContentView(headsUpView)
        builder.setCustomBigContentView(bigContentView)
        builder.setContentTitle(title)
        builder.setGroup("group$notifyId")
        builder.setColor(context.getColor(R.color.c5))

        return builder.build()
    }

    fun createContentIntent(
        notifyId: Int,
        config: NotificationConfig,
        fixedId: Int
    ): PendingIntent {
        val linkUrl = config.linkUrl
        val context = e_2.k()

        val intent = Intent(context, OpenActivity::class.java)
        // OpenActivity receives the caller's type, the mapped id, source 0, and the link when one
        // is set.
        intent.putExtra("KEY_NOTIFY_TYPE", notifyId)
        intent.putExtra("KEY_NOTIFY_FROM", 0)
        intent.putExtra("KEY_NOTIFY_ID", fixedId)
        if (linkUrl != null) {
            intent.putExtra("link_url", linkUrl)
        }

        return PendingIntent.getActivity(
            context,
            (Math.random() * 10000.0).toInt(),
            intent,
            201326592
        )
    }

    fun typeName(notifyId: Int): String {
        return when (notifyId) {
            401 -> "hot"
            402 -> "traps"
            403 -> "callback"
            102 -> "retain"
            110 -> "traps_home"
            else -> ""
        }
    }

    fun buildSmallView(config: NotificationConfig): RemoteViews {
        val remoteViews = if (config.type == 403) {
            val context = e_2.k()
            RemoteViews(context.packageName, R.layout.notify_single_small)
        } else {
            val context = e_2.k()
            RemoteViews(context.packageName, R.layout.notify_exit_small)
        }

        remoteViews.setTextViewText(R.id.tv_title, config.title)
        remoteViews.setTextViewText(R.id.tv_content, config.content)

        // A nonzero iconRes takes precedence over any bitmap.
        if (config.iconRes == 0) {
            if (config.image == null) {
                remoteViews.setViewVisibility(R.id.iv_icon, View.GONE)
            } else {
                remoteViews.setViewVisibility(R.id.iv_icon, View.VISIBLE)
                remoteViews.setImageViewBitmap(R.id.iv_icon, config.iconBitmap)
            }
        } else {
            remoteViews.setViewVisibility(R.id.iv_icon, View.VISIBLE)
            remoteViews.setImageViewResource(R.id.iv_icon, config.iconRes)
        }

        // Type 102 shows the title alone on up to two lines; other types show title and content
        // with a one-line title.
        if (config.type == 102) {
            remoteViews.setViewVisibility(R.id.tv_content, View.GONE)
            remoteViews.setInt(R.id.tv_title, "setMaxLines", 2)
        } else {
            remoteViews.setViewVisibility(R.id.tv_content, View.VISIBLE)
            remoteViews.setInt(R.id.tv_title, "setMaxLines", 1)
        }

        return remoteViews
    }

    /**
     * Expanded view with the small view's rules, except that type 403 uses notify_single_big.
     */
    fun buildMidView(config: NotificationConfig): RemoteViews {
        val remoteViews = if (config.type == 403) {
            val context = e_2.k()
            RemoteViews(context.packageName, R.layout.notify_single_big)
        } else {
            val context = e_2.k()
            RemoteViews(context.packageName, R.layout.notify_exit_mid)
        }

        remoteViews.setTextViewText(R.id.tv_title, config.title)
        remoteViews.setTextViewText(R.id.tv_content, config.content)

        if (config.iconRes == 0) {
            if (config.image == null) {
                remoteViews.setViewVisibility(R.id.iv_icon, View.GONE)
            } else {
                remoteViews.setViewVisibility(R.id.iv_icon, View.VISIBLE)
                remoteViews.setImageViewBitmap(R.id.iv_icon, config.iconBitmap)
            }
        } else {
            remoteViews.setViewVisibility(R.id.iv_icon, View.VISIBLE)
            remoteViews.setImageViewResource(R.id.iv_icon, config.iconRes)
        }

        if (config.type == 102) {
            remoteViews.setViewVisibility(R.id.tv_content, View.GONE)
            remoteViews.setInt(R.id.tv_title, "setMaxLines", 2)
        } else {
            remoteViews.setViewVisibility(R.id.tv_content, View.VISIBLE)
            remoteViews.setInt(R.id.tv_title, "setMaxLines", 1)
        }

        return remoteViews
    }

    /**
     * Heads-up view; its icon comes from bigIconRes or iconBitmap, and type 403 shares the mid
     * view's layout.
     */
    fun buildBigView(config: NotificationConfig): RemoteViews {
        val remoteViews = if (config.type == 403) {
            val context = e_2.k()
            RemoteViews(context.packageName, R.layout.notify_single_big)
        } else {
            val context = e_2.k()
            RemoteViews(context.packageName, R.layout.notify_exit_big)
        }

        remoteViews.setTextViewText(R.id.tv_title, config.title)
        remoteViews.setTextViewText(R.id.tv_content, config.content)

        if (config.bigIconRes == 0) {
            if (config.iconBitmap == null) {
                remoteViews.setViewVisibility(R.id.iv_icon, View.GONE)
            } else {
                remoteViews.setViewVisibility(R.id.iv_icon, View.VISIBLE)
                remoteViews.setImageViewBitmap(R.id.iv_icon, config.iconBitmap)
            }
        } else {
            remoteViews.setViewVisibility(R.id.iv_icon, View.VISIBLE)
            remoteViews.setImageViewResource(R.id.iv_icon, config.bigIconRes)
        }

        if (config.type == 102) {
            remoteViews.setViewVisibility(R.id.tv_content, View.GONE)
            remoteViews.setInt(R.id.tv_title, "setMaxLines", 2)
        } else {
            remoteViews.setViewVisibility(R.id.tv_content, View.VISIBLE)
            remoteViews.setInt(R.id.tv_title, "setMaxLines", 1)
        }

        return remoteViews
    }
}

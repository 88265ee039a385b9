package i0

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/** NotificationManagerCompat under the name the download notifier uses: b is the system manager, d posts, b(id) cancels. */
class z0_2(context: Context) {
    @JvmField val b: NotificationManager = context.getSystemService(NotificationManager::class.java)!!
    private val compat = NotificationManagerCompat.from(context)

    @SuppressLint("MissingPermission")
    fun d(notification: Notification, id: Int) = compat.notify(id, notification)

    fun b(id: Int) = compat.cancel(id)
}

/** Creates a notification channel on the system manager. */
object t0_2 {
    @JvmStatic
    fun a(manager: NotificationManager, channel: NotificationChannel) = manager.createNotificationChannel(channel)
}

/** NotificationCompat.Builder with the fields the notifier sets: custom views u (normal) and v (big), icon on A, group p, colour s. */
class h0_2(context: Context, channelId: String) {
    private val builder = NotificationCompat.Builder(context, channelId)
    private var flags = 0
    @JvmField var u: RemoteViews? = null
    @JvmField var v: RemoteViews? = null
    @JvmField val A = Notification()
    @JvmField var p: String? = null
    @JvmField var s = 0

    fun e(text: CharSequence?) { builder.setContentText(text) }

    fun c(title: CharSequence?) { builder.setContentTitle(title) }

    /** Sets or clears one Notification flag. */
    fun d(flag: Int, value: Boolean) { flags = if (value) flags or flag else flags and flag.inv() }

    fun a(): Notification {
        val notification = builder.setCustomContentView(u).setCustomBigContentView(v).setSmallIcon(A.icon)
            .setGroup(p).setColor(s).build()
        notification.flags = notification.flags or flags
        return notification
    }
}

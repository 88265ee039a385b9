package app.notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Cancels the app's notifications by id. */
class NotificationManagerHelper(context: Context) {
    private val manager = NotificationManagerCompat.from(context)

    fun cancel(id: Int) = manager.cancel(id)
}

/*
 * Posts a prebuilt notification under fixed id 700, replacing any earlier one with that id, using
 * the referenced context.
 */
package app.notify

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import kotlin.jvm.internal.Ref

class ShowNotificationJob(
    private val ctx: Ref.ObjectRef<Context>,
    private val notif: Notification
) {
    fun run() {
        val ctx = ctx.element
        NotificationManagerCompat.from(ctx).notify(700, notif)
    }
}

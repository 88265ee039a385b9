/*
 * Waits one second, then cancels notification 703 through a NotificationManagerHelper.
 */
package app.browser

import app.notification.NotificationManagerHelper
import kotlinx.coroutines.delay

private suspend fun runNotificationDelayJob() {
    delay(1000L)
    val notificationHelper = NotificationManagerHelper(
        com.google.gson.internal.e_2.k()
    )
    notificationHelper.cancel(703)
}

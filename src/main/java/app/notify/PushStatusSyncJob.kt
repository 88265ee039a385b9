/*
 * Reposts the hold notification by calling postHoldNotification with false.
 */
package app.notify

object PushStatusSyncJob {

    suspend fun run() {
        val notification = HoldNotification.instance
        notification.postHoldNotification(false)
    }
}

package app.notify

import app.browser.AppScope
import app.browser.PrefsStore
import kotlinx.coroutines.launch

object PushSyncCheckJob {

    suspend fun run() {
        val currentTime = System.currentTimeMillis()
        val intervalTime = currentTime - PrefsStore.getLong("SaHANvwxRm", 0L)
        val dayMs = 86400000L  // 24 hours

        // false is passed only when the SaHANvwxRm stamp is over 24 hours old and the red dot is
        // on; a missing stamp counts as 0.
        if (intervalTime > dayMs && HoldNotification.showRedDot) {
            // More than 24 hours and red dot showing: post in a separate coroutine
            AppScope.scope.launch {
                HoldNotification.instance.postHoldNotification(false)
            }
        } else {
            HoldNotification.instance.postHoldNotification(true)
        }
    }
}

package com.video.player.easy.downloader.notify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.browser.PrefsStore
import app.notify.NotificationConfig

/** Delete intent of the app's notifications: frees their bitmaps; a dismissed resident one rests a day. */
class NotifyHdReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val id = intent?.getIntExtra("KEY_NOTIFY_ID", 0) ?: return
        NotificationConfig.imageCache.remove(id)
        // HoldNotification skips posting for 24 h after this time.
        if (id == 700) PrefsStore.putValue(System.currentTimeMillis(), "qjIZwJdAmZ")
    }
}

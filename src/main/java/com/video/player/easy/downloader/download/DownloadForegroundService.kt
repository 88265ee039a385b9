package com.video.player.easy.downloader.download

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.download.notify.ProgressNotifier
import com.google.gson.internal.e_2
import com.video.player.easy.downloader.R

/**
 * Keeps the app in the foreground while downloads run. ProgressNotifier starts it with the id of
 * the task's progress notification, which it then holds as its foreground notification.
 */
class DownloadForegroundService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val id = intent?.getIntExtra(EXTRA_ID, 0) ?: 0
        val shown: Notification? = getSystemService(NotificationManager::class.java)
            ?.activeNotifications?.firstOrNull { it.id == id }?.notification
        startForeground(id, shown ?: NotificationCompat.Builder(this, ProgressNotifier.CHAN_DOWNLOAD_NOTIFY)
            .setSmallIcon(R.mipmap.ic_notice)
            .setContentTitle(getString(R.string.FD_doc_down1))
            .build())
        service = this
        running = true
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        service = null
        running = false
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_ID = "id"

        @Volatile
        private var running = false

        @Volatile
        private var service: DownloadForegroundService? = null

        @JvmStatic
        fun isRunning(): Boolean = running

        @JvmStatic
        fun p(): Boolean = isRunning()

        /** Starts the service in the foreground on the progress notification [notifyId]. */
        @JvmStatic
        fun v(notifyId: Int) {
            val context = e_2.k()
            ContextCompat.startForegroundService(context,
                Intent(context, DownloadForegroundService::class.java).putExtra(EXTRA_ID, notifyId))
            running = true
        }

        /** Leaves the foreground once a download has stopped; [removeNotification] drops its notification too. */
        @JvmStatic
        fun w(removeNotification: Boolean) {
            service?.run {
                stopForeground(if (removeNotification) STOP_FOREGROUND_REMOVE else STOP_FOREGROUND_DETACH)
                stopSelf()
            }
            running = false
        }
    }
}

package com.video.player.easy.downloader.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.actions.DownloadUtils
import app.browser2.DownloadSource
import app.download.notify.ProgressNotifier

/**
 * Taps on a download notification's icon (action 6): pauses the task while it runs, else starts
 * it again.
 */
class DownloadEventReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ProgressNotifier.ACTION_DOWNLOAD_EVENT || intent.getIntExtra("action", 0) != 6) return
        val id = intent.getIntExtra("id", 0)
        val url = intent.getStringExtra("url") ?: return
        if (DownloadUtils.runningTasks.containsKey(id)) {
            DownloadUtils.cancelTask(id)
        } else {
            DownloadUtils.startDownloadTask(intent.getStringExtra("file_name") ?: "", url, null, true, DownloadSource.WEB)
        }
    }
}

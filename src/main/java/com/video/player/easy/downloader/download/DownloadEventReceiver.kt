package com.video.player.easy.downloader.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.actions.DownloadUtils
import app.browser2.DownloadSource
import app.download.notify.ProgressNotifier

/**
 * Taps on a download notification's icon: action 3 (a running download's pause icon) stops the
 * task, action 6 (a paused or failed download's play icon) starts it again.
 */
class DownloadEventReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ProgressNotifier.ACTION_DOWNLOAD_EVENT) return
        val id = intent.getIntExtra("id", 0)
        val url = intent.getStringExtra("url") ?: return
        when (intent.getIntExtra("action", 0)) {
            3 -> {
                DownloadUtils.cancelTask(id)
                DownloadUtils.clearTaskGroup(id)
            }
            6 -> DownloadUtils.startDownloadTask(intent.getStringExtra("file_name") ?: "", url, null, true, DownloadSource.WEB)
        }
    }
}

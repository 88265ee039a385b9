package com.video.player.easy.downloader.ui.file

import format.JsonUtils
import kotlinx.coroutines.delay

class CountdownTicker(
    private val deadlineMillis: Long,
    private val activity: PrivateFileActivity
) {

    /**
     * Polls every 60 ms until the deadline passes, then reports expiry once and stops.
     */
    suspend fun run() {
        while (true) {
            val remaining = deadlineMillis - System.currentTimeMillis()
            // Zero remaining still renders; only a negative value ends the countdown.
            if (remaining < 0L) {
                activity.viewModel.onLockExpired()
                break
            }
            activity.viewBinding.tvCountdown.text = JsonUtils.formatDuration(remaining)
            delay(60L)
        }
    }
}

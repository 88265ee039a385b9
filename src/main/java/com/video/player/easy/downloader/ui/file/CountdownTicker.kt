/*
 * Redraws the time left before a fixed deadline into the activity's tvError text every 60 ms, then
 * reports lock expiry to the view model and stops.
 */
package com.video.player.easy.downloader.ui.file

import app.playlist.PlaylistAdapter
import kotlinx.coroutines.delay

class CountdownTicker(
    private val deadlineMillis: Long,
    private val activity: PrivateFileActivity
) {

    suspend fun run() {
        while (true) {
            val remaining = deadlineMillis - System.currentTimeMillis()
            // Zero is still drawn once, because only a negative remaining value ends the loop.
            if (remaining < 0L) {
                activity.viewModel().onLockExpired()
                break
            }
            activity.binding.tvError.text = PlaylistAdapter.formatDuration(remaining)
            delay(60L)
        }
    }
}

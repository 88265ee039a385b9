/*
 * Calls refreshFiles(false) every 30 seconds until the coroutine is cancelled, first waiting the
 * initial delay only when it is positive and the activity is in the foreground and not paused.
 */
package com.video.player.easy.downloader.ui.file

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PeriodicRefreshCoroutine(
    private val initialDelayMs: Long,
    private val activity: PrivateFileActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (initialDelayMs > 0L) {
            if (!activity.isPaused && activity.isForeground) {
                delay(initialDelayMs)
            }
        }
        while (true) {
            activity.refreshFiles(false)
            delay(30000L)
        }
    }
}

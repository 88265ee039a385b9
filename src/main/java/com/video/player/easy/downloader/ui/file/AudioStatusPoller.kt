/*
 * Calls the activity's showAd(false) every 30 seconds until the scope is cancelled, waiting before
 * the first call; start suspends the whole time.
 */
package com.video.player.easy.downloader.ui.file

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class AudioStatusPoller(private val activity: BrowseAudioActivity) {
    suspend fun start(coroutineScope: CoroutineScope) {
        // refresh every 30 seconds while the scope is alive
        while (coroutineScope.isActive) {
            delay(30000)
            BrowseAudioActivity.Companion
            activity.showAd(false)
        }
    }
}

package com.video.player.easy.downloader.ui.file

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class BrowseVideoRefreshCoroutine(
    val activity: BrowseVideoActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Repeats every 30 seconds for as long as the scope is active
        while (scope.isActive) {
            delay(30000L)
            activity.showAd(false)
        }
    }
}

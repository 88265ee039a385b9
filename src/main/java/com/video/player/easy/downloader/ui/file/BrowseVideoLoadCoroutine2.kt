/*
 * Suspend block that passes its held activity to BrowseVideoActivity.prepareAd and ignores the
 * scope.
 */
package com.video.player.easy.downloader.ui.file

import kotlinx.coroutines.CoroutineScope

class BrowseVideoLoadCoroutine2(
    val activity: BrowseVideoActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BrowseVideoActivity.prepareAd(activity)
    }
}

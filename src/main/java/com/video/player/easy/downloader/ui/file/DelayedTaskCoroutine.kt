/*
 * A suspend block for a coroutine builder that ignores its scope and only calls AdJobRunner.run().
 */
package com.video.player.easy.downloader.ui.file

import kotlinx.coroutines.CoroutineScope

class DelayedTaskCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AdJobRunner.run()
    }
}

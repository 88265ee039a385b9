package com.video.player.easy.downloader.tool

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Only ON_PAUSE is wrapped in runCatching; resume and destroy throw out of onStateChanged.
 */
class AnimObserver4 : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> runCatching {
                throw NullPointerException()
            }
            // Not wrapped, so this exception reaches the lifecycle dispatcher.
            Lifecycle.Event.ON_RESUME -> throw NullPointerException()

            Lifecycle.Event.ON_DESTROY -> throw NullPointerException()

            else -> {}
        }
    }
}

package com.video.player.easy.downloader.tool

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Pause and resume throw inside runCatching, so they never escape; ON_DESTROY removes this observer
 * from the lifecycle.
 */
class AnimObserver1 : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> runCatching {
                throw NullPointerException()
            }
            Lifecycle.Event.ON_RESUME -> runCatching {
                throw NullPointerException()
            }

            Lifecycle.Event.ON_DESTROY -> source.lifecycle.removeObserver(this)

            else -> {}
        }
    }
}

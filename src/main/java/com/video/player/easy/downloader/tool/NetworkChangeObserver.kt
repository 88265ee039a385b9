package com.video.player.easy.downloader.tool

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Every event but ON_DESTROY returns quietly; ON_DESTROY throws without being caught.
 */
class NetworkChangeObserver : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                throw NullPointerException()
            }

            else -> return
        }
    }
}

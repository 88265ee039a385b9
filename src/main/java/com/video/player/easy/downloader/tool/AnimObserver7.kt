/*
 * Ignores every event except ON_DESTROY, which throws a NullPointerException inside runCatching,
 * so the failure is caught and discarded and the lifecycle callback returns normally.
 */
package com.video.player.easy.downloader.tool

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class AnimObserver7 : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> runCatching {
                throw NullPointerException()
            }

            else -> {}
        }
    }
}

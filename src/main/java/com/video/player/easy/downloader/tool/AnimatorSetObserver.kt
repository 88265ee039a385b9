/*
 * Pairs an AnimatorSet with a lifecycle, pausing it on ON_PAUSE and resuming it on ON_RESUME only
 * if paused; on ON_DESTROY it drops all listeners, then cancels the set, with any failure
 * swallowed.
 */
package com.video.player.easy.downloader.tool

import android.animation.AnimatorSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class AnimatorSetObserver(private val animatorSet: AnimatorSet) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> if (animatorSet.isPaused) {
                runCatching {
                    animatorSet.resume()
                }
            }
            Lifecycle.Event.ON_PAUSE -> runCatching {
                if (animatorSet.isRunning || animatorSet.isStarted) {
                    animatorSet.pause()
                }
            }
            Lifecycle.Event.ON_DESTROY -> runCatching {
                // Removing listeners first means cancel's onAnimationCancel and onAnimationEnd
                // callbacks reach no listener.
                animatorSet.removeAllListeners()
                animatorSet.cancel()
            }
            else -> { }
        }
    }
}

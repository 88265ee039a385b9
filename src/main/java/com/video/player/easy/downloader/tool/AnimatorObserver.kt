/*
 * Binds an ObjectAnimator to a lifecycle: ON_PAUSE pauses it if it is running or started,
 * ON_RESUME resumes it only when paused, and ON_DESTROY passes it to p_2.L0.
 */
package com.video.player.easy.downloader.tool

import android.animation.ObjectAnimator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.coroutines.p_2

class AnimatorObserver(private val animator: ObjectAnimator) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> if (animator.isPaused) {
                runCatching {
                    animator.resume()
                }
            }
            Lifecycle.Event.ON_PAUSE -> runCatching {
                // isStarted also covers an animator still waiting out its start delay, which
                // isRunning reports as false.
                if (animator.isRunning || animator.isStarted) {
                    animator.pause()
                }
            }
            Lifecycle.Event.ON_DESTROY -> p_2.L0(animator)
            else -> { }
        }
    }
}

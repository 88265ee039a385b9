package com.video.player.easy.downloader.tool

import android.animation.Animator
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Runs action on a click; clicks less than 500 ms after the previous one are dropped. */
fun View.clickWithDebounce(action: () -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        val delta = now - last
        last = now
        if (delta >= 500L) action()
    }
}

/** Stops the animator without letting a failure escape. */
fun Animator.cancelSafely() {
    runCatching {
        removeAllListeners()
        cancel()
    }
}

/** Ties the animator to the lifecycle: it is cancelled when the owner is destroyed. */
fun Animator.addObserver(lifecycle: Lifecycle) {
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            cancelSafely()
        }
    })
}

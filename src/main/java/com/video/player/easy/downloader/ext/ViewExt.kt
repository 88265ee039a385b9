package com.video.player.easy.downloader.ext

import android.view.View

/** Click listener that drops clicks coming within [interval] ms of the last accepted one. */
fun View.onThrottleFirstClick(interval: Long = 500L, action: (View) -> Unit) {
    var last = 0L
    setOnClickListener { v ->
        val now = System.currentTimeMillis()
        if (now - last >= interval) {
            last = now
            action(v)
        }
    }
}

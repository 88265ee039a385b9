package com.video.player.easy.downloader.ui.file

/** Moves playback on to the next item when the current one ends. */
fun interface SelectNextCallback {
    fun selectNext()
}

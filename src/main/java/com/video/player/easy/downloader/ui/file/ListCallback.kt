package com.video.player.easy.downloader.ui.file

/** Receives a loaded list (or item) on the main thread. */
fun interface ListCallback {
    fun invoke(value: Any?)
}

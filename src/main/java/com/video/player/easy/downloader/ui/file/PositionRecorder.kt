package com.video.player.easy.downloader.ui.file

/** Saves the play position of the item shown by [VideoPlayHelper]. */
fun interface PositionRecorder {
    fun recordPosition(helper: VideoPlayHelper)
}

package com.video.player.easy.downloader.ui.file

/** A file waiting in [MediaDurationQueue] for its duration to be read. */
data class PendingPath(val path: String)

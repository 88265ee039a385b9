package com.video.player.easy.downloader.ui.file

/** A media file waiting in MediaDurationQueue for its duration to be read. */
class PendingPath(val path: String)

package com.video.player.easy.downloader.ui.file

import app.bookmark.DownloadFileDao
import app.bookmark.PlaybackSettings
import app.text.AdSdkConfig

/** The download rows named [name] whose file is [path]. */
fun AdSdkConfig.findPlaybackSettings(dao: DownloadFileDao, name: String?, path: String?): List<PlaybackSettings> =
    dao.searchByFileName(name).filter { it.path == path }

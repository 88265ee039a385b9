package app.dialog2

import com.video.player.easy.downloader.ui.download.DownloadSocialGuideActivity

internal val DownloadSocialGuideActivity.Companion.platformIcons: Map<String, Int> get() = appIcons

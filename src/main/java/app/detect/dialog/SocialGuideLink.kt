package app.detect.dialog

import com.video.player.easy.downloader.ui.download.DownloadSocialGuideActivity

/** The guided platform's site: each platform of the guide (X, Instagram, TikTok ...) is at its name + ".com". */
val DownloadSocialGuideActivity.targetLink: String get() = "https://${platform.lowercase()}.com"

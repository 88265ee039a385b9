package app.download.callbacks

import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment

/** The download guide's target was tapped: the found videos are listed as the button would. */
class TutorialListener(private val fragment: WebViewTabFragment) : () -> Unit {
    override fun invoke() = fragment.showDownloadDetector()
}

package browser

import app.ads2.AdCallback
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment

/** Starts the download of [fileName] once the interstitial shown before it closes ([kind] 1). */
class DownloadAdCallback(
    private val fileName: String,
    private val fragment: WebViewTabFragment,
    private val kind: Int
) : AdCallback {
    override fun onAdShow() {
        fragment.waitingForAd = true
    }

    override fun onAdClosed() {
        fragment.waitingForAd = false
        fragment.startDownload(fileName)
    }
}

package download

import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment

/** Runs once the back-home interstitial is gone (or none was shown): the home native ad reloads. */
class BackHomeAction(private val fragment: WebViewTabFragment, @Suppress("unused") private val placement: String) : () -> Unit {
    override fun invoke() {
        if (fragment.isAdded) fragment.loadNativeAd(loadAd = true, manualRefresh = false)
    }
}

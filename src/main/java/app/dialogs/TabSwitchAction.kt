package app.dialogs

import com.video.player.easy.downloader.ui.main.MainActivity

/**
 * Runs after a bottom-tab switch, once its interstitial is closed (or at once without one): codes
 * 0-2 are the home and web tabs, 3 search, 4 downloads and 5 the player. It marks the bottom bar
 * and shows the banner only on the download and player tabs.
 */
class TabSwitchAction(private val activity: MainActivity, private val code: Int) : () -> Unit {
    override fun invoke() {
        if (activity.isFinishingOrDestroyed()) return
        when (code) {
            4 -> activity.scheduleBannerRefresh("DownloadTabFragment", "tab")
            5 -> activity.scheduleBannerRefresh("PlayerTabFragment", "tab")
            else -> {
                activity.setTabSelected(code != 3)
                activity.scheduleBannerRefresh("WebViewTabFragment", "tab")
            }
        }
    }
}

package app.ads2

import android.view.ViewGroup
import app.ui.binding.ListBinding

/** The container the insert ad's view is added to. */
fun ListBinding.getSecondContainer(): ViewGroup = secondContainer

/** The find-in-page query was cleared: the page drops its match highlights. */
fun com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment.onSearchCleared() {
    app.browser2.WebViewHolder.controller?.webView?.clearMatches()
}

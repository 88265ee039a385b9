/*
 * Reloads the fragment's history list from a coroutine.
 */
package app.download.callbacks

import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment

suspend fun WebViewTabFragment.refreshWebView() {
    WebViewTabFragment.loadHistoryList(this)
}

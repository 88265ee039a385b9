/*
 * Reloads the history list when the web view tab resumes.
 */
package app.download.callbacks

import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment

suspend fun WebViewTabFragment.resumeWebView() {
    WebViewTabFragment.loadHistoryList(this)
}

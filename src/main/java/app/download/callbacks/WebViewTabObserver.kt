/*
 * Feeds each sharedFlow value to a WebViewTabCollector built with code 2, suspending while
 * collection runs.
 */
package app.download.callbacks

import app.download.tasks2.EventViewModel
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment

/**
 * 收集 WebViewTab 的事件流
 */
class WebViewTabObserver(private val fragment: WebViewTabFragment) {

    suspend fun run() {
        (fragment.viewModel).sharedFlow
            .collect(WebViewTabCollector(fragment, 2))
    }
}

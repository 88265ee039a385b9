package app.download.callbacks

import app.bookmark.NavigationItem2
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import kotlinx.coroutines.flow.FlowCollector

/** Collects the browser tab's speed-dial rows (kind 2) into the home screen's navigation table. */
class WebViewTabCollector(private val fragment: WebViewTabFragment, @Suppress("unused") private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val items = value as? List<NavigationItem2> ?: return
        if (fragment.view != null) fragment.binding.viewHome.navigationTable.setData(items)
    }
}

package browsertab

import app.browser2.WebViewHolder
import searchbar.SearchWebAction

/** Find in page on the shared WebView; the match counts come back through onFindEvent. */
class MediaFileMenuCallback(private val owner: Any) : SearchWebAction {
    /** The browser tab whose page is searched. */
    val tab: com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment get() = owner as com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
    val fragment get() = tab

    override fun doSearch(query: String) {
        WebViewHolder.controller?.webView?.findAllAsync(query)
    }

    override fun jumpToNext() {
        WebViewHolder.controller?.webView?.findNext(true)
    }

    override fun jumpToLast() {
        WebViewHolder.controller?.webView?.findNext(false)
    }
}

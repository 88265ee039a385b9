package browsertab

import app.browser2.WebViewHolder
import searchbar.SearchWebAction

/** Find in page on the shared WebView; the match counts come back through onFindEvent. */
class MediaFileMenuCallback(@Suppress("unused") private val owner: Any) : SearchWebAction {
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

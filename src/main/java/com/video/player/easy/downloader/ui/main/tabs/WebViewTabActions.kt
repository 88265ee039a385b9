package com.video.player.easy.downloader.ui.main.tabs

import app.search.SearchActivity
import com.video.player.easy.downloader.ui.main.widget.SupSearchSource

/** The long-press sheets' Search row (link 0, image link 1, image 2): opens the search screen. */
fun PlacementRef(fragment: WebViewTabFragment, kind: Int): () -> Unit = {
    fragment.context?.let { SearchActivity.goNative(it, "", SupSearchSource.search_common) }
}

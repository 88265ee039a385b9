package com.video.player.easy.downloader.ui.main.widget

/** Where the search screen was opened from (its KEY_FROM extra). */
object SupSearchSource {
    /** The home search bar: the query opens in a tab, as a search-engine URL unless it is an address. */
    const val search_common = 3
}

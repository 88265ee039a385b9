package app.search

import searchbar.SearchCallback

/** The input bar's close and search requests, run by the search screen. */
class SearchInputCallback(private val activity: SearchActivity2) : SearchCallback {
    override fun closeSearch(jumpToHome: Boolean, force: Boolean) = activity.closeSearch(jumpToHome, force)

    override fun searchUrl(query: String, fromInput: Boolean) {
        activity.searchUrl = query
        activity.submitSearch(query, fromInput)
    }
}

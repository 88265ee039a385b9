package searchbar

/** What the search input bar (SearchInputBar) asks of its screen. */
interface SearchCallback {
    fun closeSearch(jumpToHome: Boolean, force: Boolean)
    fun searchUrl(query: String, fromInput: Boolean)
}

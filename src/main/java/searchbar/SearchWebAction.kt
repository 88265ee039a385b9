package searchbar

/** Find-in-page actions behind the browser's search bar (SearchWebBar). */
interface SearchWebAction {
    fun doSearch(query: String)
    fun jumpToNext()
    fun jumpToLast()
}

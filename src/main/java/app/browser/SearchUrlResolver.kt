package app.browser

/** Text that is not a web address, as a search on the current engine. */
object SearchUrlResolver {
    fun resolve(text: String): String = SearchEngines.buildSearchUrl(text)
}

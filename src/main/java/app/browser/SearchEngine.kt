/*
 * One search engine: its key, icon and description resource IDs, and query URL prefix.
 */
package app.browser

data class SearchEngine(
    val key: String,
    val icon: Int,
    val desc: Int,
    val url: String
)

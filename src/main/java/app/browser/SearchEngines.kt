/*
 * Holds the fixed table of five search engines keyed by name and builds a query URL for the engine
 * whose key is saved in preferences.
 */
package app.browser

import com.video.player.easy.downloader.R

object SearchEngines {

    val engines: Map<String, SearchEngine> = mapOf(
        "GOOGLE" to SearchEngine("GOOGLE", R.drawable.king_google, R.string.FD_google_doc1, "https://www.google.com/search?q="),
        "BING" to SearchEngine("BING", R.drawable.king_bing, R.string.FD_bing_doc2, "https://www.bing.com/search?q="),
        "YAHOO" to SearchEngine("YAHOO", R.drawable.yahoo, R.string.FD_yahoo_doc3, "https://search.yahoo.com/yhs/search?p="),
        "DUCKDUCKGO" to SearchEngine("DUCKDUCKGO", R.drawable.king_duckduckgo, R.string.FD_duckduckgo_doc4, "https://duckduckgo.com/?q="),
        "YANDEX" to SearchEngine("YANDEX", R.drawable.king_yandex, R.string.FD_yandex_doc5, "https://yandex.com/search/?text=")
    )

    fun buildSearchUrl(currentText: String): String {
        var base = ""
        if (base.isEmpty()) {
            base = currentEngine().url
        }
        return base + currentText
    }

    fun currentEngine(): SearchEngine {
        val key = PrefsStore.getString("KEY_CURRENT_SEARCH_ENGINE", "GOOGLE")
        // An unknown or missing stored key falls back to GOOGLE, so this lookup cannot fail.
        return engines[key] ?: engines["GOOGLE"]!!
    }
}

/*
 * Drops blocked URLs, then parses the JSON text with Gson into a map and saves it in the cache
 * under that URL.
 */
package app.media.parse2

import app.browser2.UrlUtils
import app.browser2.VideoWebViewClient
import com.google.gson.Gson

suspend fun cacheWrite(url: String, json: String) {
    val snapshot = VideoWebViewClient.pageStartCount
    if (UrlUtils.isBlockedUrl(url)) return

    val map = Gson().fromJson(json, Map::class.java) as Map<String, Any>
    DownloadConfig.saveCache(url, map)
}

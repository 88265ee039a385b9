/*
 * Replays cached TikTok page data by launching ItemListCoroutine for each pushState or interactive
 * entry present.
 */
package app.interceptor

import app.browser.AppScope
import app.media.LocationModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun PageEventCoroutine(
  pageEventName: String,
  resourceMap: MutableMap<String, String>,
  pageInfo: LocationModel
) {
  // On complete, the map is read only after one second.
  if (pageEventName == "complete") {
    delay(1000)
  }
  for (i in arrayOf("pushState", "interactive")) {
    val itemListData = resourceMap[i] ?: continue
    AppScope.launch { ItemListCoroutine(pageInfo, itemListData) }
  }
}

/*
 * Decodes item-list JSON cached from a page event and forwards its itemList entries, with the page
 * href, to TikTokInterceptor.handleItemList.
 */
package app.interceptor

import app.media.LocationModel
import com.google.gson.Gson

suspend fun ItemListCoroutine(pageInfo: LocationModel, itemListData: String) {
  val pathname = pageInfo.href ?: return
  val itemListStr = Gson().fromJson<Map<*, *>>(itemListData, MapTypeToken()) ?: return
  val itemList = itemListStr.let {
    it["itemList"].let {
      if (it !is List<*>) return@ItemListCoroutine
      // A missing, non-list or empty itemList ends the call with no handoff.
      it.ifEmpty { return@ItemListCoroutine }
    }
  }
  @Suppress("UNCHECKED_CAST")
  TikTokInterceptor.handleItemList(pathname, itemList as List<Map<String, Any?>?>)
}

/*
 * Handles an intercepted item_list response: the wrapper's response body must be a map holding a
 * non-empty itemList, which goes with the location href to handleItemList.
 */
package app.interceptor

import app.media.ResourceModel
import com.google.gson.Gson

suspend fun ItemListResponseCoroutine(body: String) {
  val result = Gson().fromJson<ResourceModel<*>>(body, ItemResponseTypeToken()) ?: return
  val responseBody = result.response?.body
  // A null body also fails this check and returns.
  if (responseBody !is Map<*, *>) return
  val pageUrl = result.location?.href ?: return
  val itemList = responseBody["itemList"].let {
    if (it !is List<*>) return@ItemListResponseCoroutine
    it.ifEmpty { return@ItemListResponseCoroutine }
  }
  @Suppress("UNCHECKED_CAST")
  TikTokInterceptor.handleItemList(pageUrl, itemList as List<Map<String, Any?>?>)
}

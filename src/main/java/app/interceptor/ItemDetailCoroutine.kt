/*
 * Parses a captured TikTok resource wrapper and hands the nested item_info.item_basic map, with
 * the page href, to TikTokInterceptor.handlePost.
 */
package app.interceptor

import app.media.ResourceModel
import com.google.gson.Gson

suspend fun ItemDetailCoroutine(body: String) {
  val result = Gson().fromJson<ResourceModel<*>>(body, ItemResponseTypeToken2()) ?: return
  val responseBody = result.response?.body.let {
    if (it !is Map<*, *>) {
      return@ItemDetailCoroutine
    }
    it
  }
  val pageUrl = result.location?.href ?: return
  // A missing or non-map level at either depth skips the handoff and returns normally.
  responseBody["item_info"].let {
    if (it !is Map<*, *>) return@let
    it["item_basic"].let {
      if (it !is Map<*, *>) return@let
      @Suppress("UNCHECKED_CAST")
      TikTokInterceptor.handlePost(pageUrl, it as Map<String?, Any?>, emptyMap())
    }
  }
}

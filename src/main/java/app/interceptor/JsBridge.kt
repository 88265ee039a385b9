/*
 * Receives callbacks from page JavaScript in a WebView. Cached page data is stored per host, and
 * onPageChange on TikTok's root or foryou page replays it through PageEventCoroutine.
 * shouldReadResponse picks which network responses the script passes to onReadResponse, which
 * dispatches them in AppScope.
 */
package app.interceptor

import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.browser.AppScope
import app.browser2.UrlUtils
import app.instagram.InstagramInterceptor
import app.media.LocationModel
import com.google.gson.Gson
import kotlinx.coroutines.launch

class JsBridge(val view: WebView) {

  // Page resources cached per host, keyed by the page event that produced them
  val cache = mutableMapOf<String, MutableMap<String, String>>()

  @JavascriptInterface
  fun windowLoaded(location: String) {
  }

  @JavascriptInterface
  fun domContentLoaded(location: String) {
  }

  @JavascriptInterface
  fun readyStateChange(readyState: String, location: String) {
  }

  @JavascriptInterface
  fun pushState(location: String) {
  }

  @JavascriptInterface
  fun replaceState(location: String) {
  }

  @JavascriptInterface
  fun popState(location: String) {
  }

  @JavascriptInterface
  fun hashChange(location: String) {
  }

  @JavascriptInterface
  fun onReadPageCacheData(event: String, location: String, resource: String) {
    // The newest resource for each event name replaces earlier data under the page host; a
    // location with no host is dropped before any map is created.
    val pageInfo = Gson().fromJson<LocationModel>(location, OnReadPageCacheToken())
    val cacheItem = cache.getOrPut(pageInfo.host ?: return) { mutableMapOf() }
    cacheItem[event] = resource
  }

  @JavascriptInterface
  fun onReadResponse(reqUrl: String, resUrl: String, resource: String) {
    // Returns at once; parsing and routing run in AppScope.
    AppScope.launch {
      ResponseDispatchCoroutine(reqUrl, resUrl, resource)
    }
  }

  @JavascriptInterface
  fun shouldReadResponse(reqUrl: String, resUrl: String, resource: String): Boolean {
    val req = Uri.parse(reqUrl)
    val res = Uri.parse(resUrl)
    val resHost = res.host
    val resPath = res.path
    // Hosts match by substring, so subdomains match too; the blocklist only vetoes responses whose
    // path is already allowed.
    val isBlockUrl = UrlUtils.isBlockedUrl(resUrl)

    if (resHost.orEmpty().contains("tiktok.com") && resPath != null) {
      if (TikTokInterceptor.API_PATHS.any {
          resPath.contains(it)
        }) {
        return !isBlockUrl
      }
    }

    if (resHost.orEmpty().contains("instagram.com") && resPath != null) {
      if (InstagramInterceptor.ALLOWED_PATHS.any {
          resPath.contains(it)
        }) {
        return !isBlockUrl
      }
    }

    if (TwitterInterceptor.HOSTS.any { resHost.orEmpty().contains(it) } && resPath != null) {
      val isAllowed = TwitterInterceptor.GRAPHQL_PATHS.any {
        resPath.contains(it)
      }
      if (!isAllowed) return false
      // For Twitter, the request's last segment is the operation name; only these five operations,
      // the ones ResponseDispatchCoroutine routes, are read.
      val last = req.lastPathSegment
      return last in listOf(
        "TweetResultByRestId",
        "TweetDetail",
        "UserTweets",
        "HomeTimeline",
        "ImmersiveMedia",
      )
    }

    return false
  }

  @JavascriptInterface
  fun isDebug(): Boolean {
    return false
  }

  @JavascriptInterface
  fun onPageChange(event: String, location: String) {
    val pageInfo = Gson().fromJson<LocationModel>(location, OnPageChangeToken())
    val host = pageInfo.host ?: return
    val pathname = pageInfo.pathname ?: return
    val cacheItem = cache.getOrPut(host) { mutableMapOf() }
    // cacheItem is the live map onReadPageCacheData keeps filling, so the coroutine sees writes
    // made after this call.
    if (host.contains("tiktok.com") && (pathname == "/" || pathname.contains("/foryou")) && event in arrayOf(
        "complete", "pushState"
      )
    ) {
      AppScope.launch { PageEventCoroutine(event, cacheItem, pageInfo) }
    }
  }

}

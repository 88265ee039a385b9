/*
 * Routes an intercepted response body to a parser chosen by host and path: TikTok detail and
 * item_list responses, Instagram GraphQL queries and media API calls, and five Twitter operations
 * named by the request's last segment. Anything else is ignored.
 */
package app.interceptor

import android.net.Uri
import app.browser.AppScope
import app.instagram.InstagramInterceptor
import kotlinx.coroutines.launch

suspend fun ResponseDispatchCoroutine(reqUrl: String, resUrl: String, body: String) {
  val req = Uri.parse(reqUrl)
  val res = Uri.parse(resUrl)
  val resHost = res.host
  val resPath = res.path

  if (resHost.orEmpty().contains("tiktok.com") && resPath != null) {
    // TikTok detail is chosen by the request's last segment, item_list by the response path;
    // TikTok responses return here and never reach the later host checks.
    if (req.lastPathSegment == "detail") {
      AppScope.launch { ItemDetailCoroutine(body) }
    } else if (resPath.contains("item_list")) {
      AppScope.launch { ItemListResponseCoroutine(body) }
    }
    return
  }

  if (resHost.orEmpty().contains("instagram.com") && resPath != null) {
    val isAllowed = InstagramInterceptor.ALLOWED_PATHS.any {
      resPath.contains(it)
    }
    if (isAllowed) {
      // GraphQL queries are parsed within this coroutine, while every other branch launches its
      // own coroutine.
      if (resPath.startsWith("/graphql/query")) {
        app.media.parse.MediaResponseParser.mediaResponseParser.processRequest(reqUrl, body)
        return
      }
      if (resPath.startsWith("/api/v1/media")) {
        AppScope.launch { TimelineLoader(body).load() }
      }
      return
    }
  }

  if (TwitterInterceptor.HOSTS.any { resHost.orEmpty().contains(it) }) {
    when (req.lastPathSegment) {
      "TweetResultByRestId" -> AppScope.launch { TweetSaver(body).save() }
      "TweetDetail" -> AppScope.launch { TweetDetail(body) }
      "HomeTimeline" -> AppScope.launch { HomeTimeline(body) }
      "UserTweets" -> AppScope.launch { TimelineV2Parser(body).parse() }
      "ImmersiveMedia" -> AppScope.launch { ImmersiveMediaParser(body).parse() }
    }
  }

}

/*
 * Parses a timeline JSON body and walks a fixed key path down to an instructions list. That list
 * goes with the page URL to TweetMediaExtractor.extractFromEntries.
 */
package app.interceptor

import app.media.ResourceModel
import com.google.gson.Gson

/** TweetDetail response: data.threaded_conversation_with_injections_v2.instructions. */
suspend fun TweetDetail(body: String) = extractInstructions(body, "data", "threaded_conversation_with_injections_v2", "instructions")

/** HomeTimeline response: data.home.home_timeline_urt.instructions. */
suspend fun HomeTimeline(body: String) = extractInstructions(body, "data", "home", "home_timeline_urt", "instructions")

/**
 * Returns without doing anything when the body parses to null, the URL is missing, or the path
 * does not reach a list.
 */
private suspend fun extractInstructions(json: String, vararg path: String) {
    val root: ResourceModel<*> = Gson().fromJson(json, TimelineResponseType()) ?: return
    val url = root.location?.href ?: return
    var node: Any? = root.response?.body
    // A missing key or a node that is not a map leaves node null, so every later key also yields
    // null.
    for (key in path) node = (node as? Map<*, *>)?.get(key)
    val instructions = node as? List<Any?> ?: return
    TweetMediaExtractor.extractFromEntries(url, instructions)
}

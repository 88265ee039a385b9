/*
 * Reads user timeline_v2 instructions from a captured response: after e yields a ResourceModel,
 * the body map is walked along data.user.result.timeline_v2.timeline.instructions, and that list
 * goes with the location href to TweetMediaExtractor.extractFromEntries.
 */
package app.interceptor

import app.media.ResourceModel
import com.google.gson.j_2

class TimelineV2Parser(
    private val json: String
) {
    suspend fun parse() {
        val gson = j_2()
        val typeToken = TimelineV2ResponseType()
        val rootElement = gson.e(json, typeToken) as? ResourceModel<*> ?: return
        val obj = rootElement.response?.body as? Map<String, Any?> ?: return
        val url = rootElement.location?.href ?: return
        // data.user.result.timeline_v2.timeline.instructions
        val instructions = (((((obj["data"] as? Map<String, Any?>)?.get("user") as? Map<String, Any?>)?.get("result") as? Map<String, Any?>)?.get("timeline_v2") as? Map<String, Any?>)?.get("timeline") as? Map<String, Any?>)?.get("instructions") as? List<Any?> ?: return
        TweetMediaExtractor.extractFromEntries(url, instructions)
    }
}

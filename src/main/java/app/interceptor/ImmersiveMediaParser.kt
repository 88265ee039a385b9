/*
 * Reads the immersive-media timeline from a captured response: the JSON string goes through e with
 * a ResourceModel type token, then the body's data.immersiveMedia.timeline.instructions list and
 * the location href go to TweetMediaExtractor.extractFromEntries.
 */
package app.interceptor

import app.media.ResourceModel
import com.google.gson.j_2

class ImmersiveMediaParser(
    private val json: String
) {
    suspend fun parse() {
        val gson = j_2()
        val typeToken = MediaTimelineResponseType()
        val rootElement = gson.e(json, typeToken) as? ResourceModel<*> ?: return
        // Any shape mismatch from here on ends parse quietly with nothing extracted.
        val obj = rootElement.response?.body as? Map<String, Any?> ?: return
        val url = rootElement.location?.href ?: return
        // data.immersiveMedia.timeline.instructions
        val data = (obj["data"] as? Map<String, Any?>)?.get("immersiveMedia") as? Map<String, Any?>
        val timeline = data?.get("timeline") as? Map<String, Any?>
        val instructions = timeline?.get("instructions") as? List<Any?> ?: return
        TweetMediaExtractor.extractFromEntries(url, instructions)
    }
}

/*
 * Runs the JSON string through e as a ResourceModel and, when the body is a map and the href is
 * present, passes both to DownloadConfig.processResponse; otherwise load does nothing.
 */
package app.interceptor

import app.media.ResourceModel
import app.media.parse2.DownloadConfig
import com.google.gson.j_2

class TimelineLoader(
    private val json: String
) {
    suspend fun load() {
        val gson = j_2()
        val typeToken = TimelineResponseType()
        val rootElement = gson.e(json, typeToken) as? ResourceModel<*> ?: return
        val obj = rootElement.response?.body as? Map<String, Any?> ?: return
        val url = rootElement.location?.href ?: return
        DownloadConfig.processResponse(url, obj)
    }
}

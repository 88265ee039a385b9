/*
 * Turns a captured tweet response held as JSON text into queued media downloads. save parses the
 * text, takes data.tweetResult.result from the response body and hands it to TweetMediaExtractor
 * with the page href. It posts a UrlTitle only when something was queued.
 */
package app.interceptor

import androidx.appcompat.app.b_2
import app.download.UrlTitle
import app.media.ResourceModel
import com.google.gson.Gson

class TweetSaver(private val responseJson: String?) {

    suspend fun save() {
        val hex: ResourceModel<*>? = Gson().fromJson(responseJson, ResponseTypeToken())
        if (hex == null) return

        val resp = hex.response?.body as? Map<*, *> ?: return

        val url = hex.location?.href ?: return

        val data = resp["data"] as? Map<*, *>
        val tweetResult = data?.get("tweetResult") as? Map<*, *>
        val result = tweetResult?.get("result") as? Map<*, *>

        val queued = TweetMediaExtractor.parseTweet(url, result, null)
        if (queued) {
            b_2.v(UrlTitle::class.java.name).e(UrlTitle(url, url))
        }
    }
}

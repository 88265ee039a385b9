/*
 * check() suspends while submitFeedback(url) runs on Dispatchers.IO, then sets store.liveData on
 * resuming; any Throwable thrown there instead sets false and prints its stack trace.
 */
package app.feedback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程发起请求，返回码为 0 时标记为可达
 */
class ReachabilityCheck(private val store: RatingViewModel, private val url: String) {
    suspend fun check() {
        try {
            val resp = withContext(Dispatchers.IO) {
                submitFeedback(url)
            }
            store.liveData.value = resp.code == 0
        } catch (e: Throwable) {
            store.liveData.value = false
            e.printStackTrace()
        }
    }
}

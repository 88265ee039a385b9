package push

import android.content.Intent
import app.api.ApiClient
import app.api.FlowSubscriber

/** Tells the app's server which push the user opened. */
object PushReporter {
    suspend fun report(type: String?, linkUrl: String?, copyId: String?, videoId: String?, intent: Intent?) {
        // The push is identified by its copy id, else by the video it points at.
        val pushId = copyId?.takeIf { it.isNotEmpty() } ?: videoId?.takeIf { it.isNotEmpty() } ?: return
        runCatching { ApiClient.apiService.submitPushShown(FlowSubscriber(pushId)) }
            .onFailure { it.printStackTrace() }
    }
}

/*
 * Handles text shared into OpenSharingActivity once the activity is resumed. It takes the first
 * URL from the shared text, forwards it with a file name derived from it, and finishes the
 * activity.
 */
package app.open

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.withStateAtLeast
import app.browser.UrlUtils
import app.sqlite.BidInfo
import com.video.player.easy.downloader.ui.file.FileNameUtils
import com.video.player.easy.downloader.ui.open.OpenSharingActivity
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.coroutineContext

class OpenSharingIntentJob(private val activity: OpenSharingActivity) {

    suspend fun run() {
        val act = activity
        val lifecycle = act.lifecycle
        val dispatcher = Dispatchers.Main.immediate
        // No dispatch is needed when this already runs on the main thread, so the lifecycle state
        // can be read directly here.
        val isDispatchNeeded = dispatcher.isDispatchNeeded(coroutineContext)
        // Already on the main thread and resumed: handle the shared text right away
        if (!isDispatchNeeded) {
            val state = lifecycle.currentState
            if (state == Lifecycle.State.DESTROYED) {
                // This matches withStateAtLeast, which also fails for a destroyed lifecycle.
                throw LifecycleDestroyedException()
            }
            if (state >= Lifecycle.State.RESUMED) {
                val text = act.intent.getStringExtra("android.intent.extra.TEXT")
                // If the text has no URL, or there is no text at all, the activity just finishes.
                val url = UrlUtils.extractUrls(text ?: "").firstOrNull() ?: run {
                    act.finish()
                    return
                }
                val fileName = FileNameUtils.getFileName(url)
                if (fileName != null && fileName.isNotEmpty()) {
                    // A null file name is forwarded as an empty string.
                    act.forwardToMain(url, fileName.orEmpty())
                } else {
                    act.forwardToMain(url, fileName.orEmpty())
                }
                act.finish()
                return
            }
        }
        // In every other case this suspends until the lifecycle is RESUMED and then runs
        // BidInfo(act, 7). It throws LifecycleDestroyedException if the lifecycle is destroyed
        // first.
        lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) { BidInfo(act, 7).invoke() }
    }
}

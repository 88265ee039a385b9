/*
 * Runs ConsentAnalyticsJob with the activity, the preferences and the key as a coroutine launch
 * block; the scope and continuation play no part in the work.
 */
package startup

import android.content.SharedPreferences
import app.open.ConsentAnalyticsJob
import com.video.player.easy.downloader.ui.open.OpenActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Applies the IAB consent string stored under [key] to analytics (ConsentAnalyticsJob). */
class BlockCoroutine(
    private val activity: OpenActivity,
    private val preferences: SharedPreferences?,
    private val key: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The elvis return ends the block before the job is built when no preferences were given.
        ConsentAnalyticsJob(activity, preferences ?: return, key).run()
    }
}

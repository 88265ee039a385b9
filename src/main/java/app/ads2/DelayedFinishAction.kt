package app.ads2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Finishes the activity after five seconds unless it was already closed.
class DelayedFinishAction(
    val activity: AdActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(5000L)
        // A closed activity is not finished a second time.
        if (!activity.isClosed) {
            activity.finish()
        }
    }
}

/*
 * Races a preference-timed delay against the owner's sessionHelper job, polling every 100 ms. When
 * either job finishes, any job still active is cancelled, and the result is true unless
 * sessionHelper was cancelled. With no sessionHelper it returns false at once.
 */
package app.browser2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

class JobWaitCoroutine(
    private val owner: BrowserController,
    private val scope: CoroutineScope
) {
    suspend fun run(): Boolean {
        val delayed = scope.async {
            DelayedStartCoroutine(owner).start()
        }
        val sessionHelper = owner.sessionHelper ?: return false
        val jobs = listOf(delayed, sessionHelper)
        while (true) {
            if (jobs.any { (it as Job).isCompleted }) {
                jobs.forEach {
                    if (it.isActive) it.cancel()
                }
                return !sessionHelper.isCancelled
            }
            kotlinx.coroutines.delay(100L)
        }
    }
}

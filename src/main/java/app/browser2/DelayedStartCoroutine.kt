/*
 * Suspends for a timeout read from preferences, 20000 ms when unset, and does nothing else.
 */
package app.browser2

import app.browser.PrefsStore

class DelayedStartCoroutine(
    private val owner: BrowserController
) {
    suspend fun start() {
        val timeoutMillis = PrefsStore.getLong("VIJonVXSmo", 20000L)
        kotlinx.coroutines.delay(timeoutMillis.toLong())
    }
}

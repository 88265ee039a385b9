/*
 * After the delay, runs initRetryCoroutine again non-silently, unless the stored int is positive
 * or too many attempts were made.
 */
package subscription

import app.browser.AppScope
import app.browser.PrefsStore
import app.util2.AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun retryDelayCoroutine(delayMs: Long) {
    delay(delayMs)
    if (PrefsStore.getInt("WisqCNYCNg", 0) > 0) return
    // With attemptCount at 15 one more retry runs and the count becomes 16; the next round then
    // stops here.
    if (AppHelper.attemptCount > 15) return
    AppHelper.attemptCount++
    AppScope.scope.launch(Dispatchers.IO) { initRetryCoroutine(false) }
}

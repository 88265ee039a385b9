/*
 * Asks the server for the user's status and collects the reply with StatusCollector. A non-silent
 * failure schedules retryDelayCoroutine, which in turn calls back into this function, forming a
 * bounded retry loop.
 */
package subscription

import app.api.ApiClient
import app.browser.AppScope
import app.util2.AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

internal suspend fun initRetryCoroutine(silent: Boolean) {
    try {
        ApiClient.apiService.checkUserPower(ApiClient.emptyJsonBody())
            .flowOn(Dispatchers.IO)
            .collect(StatusCollector(silent))
    } catch (e: Throwable) {
        Result.failure<Unit>(e)
        if (silent) return
        // For example, attemptCount 3 waits 3000 ms, while 4 or more waits 5000 ms.
        val delay = if (AppHelper.attemptCount < 4) 3000L else 5000L
        AppScope.scope.launch(Dispatchers.IO) { retryDelayCoroutine(delay) }
    }
}

/*
 * Sends a purchase verification request and collects the response with ResultCollector. On any
 * exception it clears AppHelper.purchaseReported and then runs SyncContinuation, holding the same
 * request and transform, on the main dispatcher.
 */
package subscription

import app.api.ApiClient
import app.api.PayRequest
import app.util2.AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import x4.ResultCollector
import kotlinx.coroutines.CoroutineScope

internal suspend fun consumeCoroutine(
    request: PayRequest,
    transform: Transform?
) {
    try {
        ApiClient.apiService.verifyGooglePay(request)
            .flowOn(Dispatchers.IO)
            .collect(ResultCollector(2, transform, request))
    } catch (e: Throwable) {
        AppHelper.purchaseReported = false
        // The failure Result is built and discarded, so the exception goes no further than this
        // catch.
        Result.failure<Unit>(e)
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, SyncContinuation(request, transform, null) as suspend CoroutineScope.() -> Unit)
    }
}

package subscription

import app.api.ApiResponse
import app.api.PayRequest
import app.api.PayResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * The server's answer to a purchase check: code 0 makes the purchase count (VipEventHandler),
 * any other answer dismisses the waiting screens and keeps the request for a later retry.
 */
class ResultCollector(
    private val kind: Int,
    private val source: ProductSource?,
    private val request: PayRequest,
) : FlowCollector<ApiResponse<PayResult>> {
    override suspend fun emit(value: ApiResponse<PayResult>) {
        if (value.code == 0 && value.data != null) {
            withContext(Dispatchers.Main) { VipEventHandler(request, source).handle() }
        } else {
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.Main, SyncContinuation(request, source, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}

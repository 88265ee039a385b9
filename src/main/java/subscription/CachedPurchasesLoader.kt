package subscription

import app.api.ApiClient
import app.browser.PrefsStore
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import app.api.ApiResponse
import app.api.GoodsList
import app.debug.StackTraceLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import java.util.concurrent.TimeUnit

internal suspend fun cachedPurchasesLoader() {
    try {
        val cached = PrefsStore.getLong("gskAcewedB", -1L)
        // -1 means no fetch has been recorded. The cache is used for 8 hours: a value 7 hours old
        // skips the request, 9 hours old refetches.
        if (-1L != cached && System.currentTimeMillis() - cached < TimeUnit.HOURS.toMillis(8L)) {
            val list = PrefsStore.getTyped("aHjaFKTtLS", ProductListTypeToken())
            // An empty cached list falls through to a refetch.
            if (!list.isNullOrEmpty()) return
        }
        val flow = ApiClient.apiService.getPayGoods(ApiClient.emptyJsonBody())
            .flowOn(Dispatchers.IO)
        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
        flow.catch(StackTraceLogger(2, null) as suspend FlowCollector<ApiResponse<GoodsList>>.(Throwable) -> Unit)
            .collect(ResultCacheCollector)
    } catch (e: Throwable) {
        Result.failure<Unit>(e)
    }
}

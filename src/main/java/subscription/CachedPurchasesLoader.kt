/*
 * Refreshes the cached goods list from the server unless the cache is still fresh. The server
 * response is written back through ResultCacheCollector, and any exception is caught and dropped.
 */
package subscription

import app.api.ApiClient
import app.browser.PrefsStore
import bm.o_2
import app.debug.StackTraceLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import java.util.concurrent.TimeUnit

internal suspend fun cachedPurchasesLoader() {
    try {
        val cached = PrefsStore.getLong("gskAcewedB", -1L)
        // -1 means no timestamp was ever saved. A list saved 3 hours ago passes, since 3 h is
        // under 8 h; one saved 9 hours ago is refetched.
        if (-1L != cached && System.currentTimeMillis() - cached < TimeUnit.HOURS.toMillis(8L)) {
            val list = PrefsStore.getTyped("aHjaFKTtLS", ProductListTypeToken())
            // A fresh timestamp with a missing or empty list still falls through to the network
            // call.
            if (!list.isNullOrEmpty()) return
        }
        val flow = ApiClient.apiService.getPayGoods(ApiClient.emptyJsonBody())
            .flowOn(Dispatchers.IO)
        o_2(flow, StackTraceLogger(2, null))
            .collect(ResultCacheCollector)
    } catch (e: Throwable) {
        Result.failure<Unit>(e)
    }
}

/*
 * Caches the goods list and the current time in prefs when a response has code 0 and non-empty
 * items. CachedPurchasesLoader reads these same two keys for its 8-hour freshness check; any other
 * response leaves the cache unchanged.
 */
package subscription

import app.api.ApiResponse
import app.api.GoodsList
import app.browser.PrefsStore
import kotlinx.coroutines.flow.FlowCollector

object ResultCacheCollector : FlowCollector<ApiResponse<GoodsList>> {
    override suspend fun emit(value: ApiResponse<GoodsList>) {
        if (value.code == 0 && value.data != null) {
            val items = value.data!!.items
            if (!items.isNullOrEmpty()) {
                val now = System.currentTimeMillis()
                PrefsStore.putValue(now, "gskAcewedB")
                PrefsStore.putList(items, "aHjaFKTtLS")
            }
        }
    }
}

package subscription

import app.api.ApiClient
import app.browser.PrefsStore
import app.debug.StackTraceLogger
import app.startup.StateCollector
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers

class PlanFetchJob(private val store: VipViewModel) {

    suspend fun run() {
        val fetchedAt = PrefsStore.getLong("gskAcewedB", -1L)
        val u = store
        // Cached plans are reused for up to 8 hours after the last fetch.
        if (-1L != fetchedAt && System.currentTimeMillis() - fetchedAt < TimeUnit.HOURS.toMillis(8L)) {
            val cached = PrefsStore.getTyped("aHjaFKTtLS",
                PlanCacheToken()
            ) ?: emptyList()
            if (cached.isNotEmpty()) {
                u.plans.h(cached.toList())
                return
            }
        }
        try {
            bm.o_2(
                com.facebook.appevents.j_2.Z(
                    ApiClient.apiService.getPayGoods(ApiClient.emptyJsonBody()),
                    Dispatchers.IO
                ), StackTraceLogger(3, null)
            )
                .collect(StateCollector(u, 3))
        } catch (e: Throwable) {
            // Fetch failures are printed and not rethrown.
            e.printStackTrace()
        }
    }
}

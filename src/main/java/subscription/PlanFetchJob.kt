/*
 * Fills the VIP screen's model with the plan list, taken from a preferences cache or from the
 * server. run publishes the cached list if the stored fetch time is under 8 hours old and the list
 * is not empty. Otherwise it requests the goods on the IO dispatcher and collects the result into
 * the model through StateCollector. fetchPlanJob launches run in viewModelScope, so the work is
 * cancelled when the model is cleared.
 */
package subscription

import app.api.ApiClient
import app.api.GoodsItem
import app.browser.PrefsStore
import app.debug.StackTraceLogger
import app.startup.StateCollector
import java.util.concurrent.TimeUnit
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlanFetchJob(private val store: VipViewModel) {

    suspend fun run() {
        // A stored value of -1 means no fetch has been recorded, which skips the cache and goes to
        // the server.
        val fetchedAt = PrefsStore.getLong("gskAcewedB", -1L)
        val u = store
        // Cached plans are reused for up to 8 hours after the last fetch.
        if (-1L != fetchedAt && System.currentTimeMillis() - fetchedAt < TimeUnit.HOURS.toMillis(8L)) {
            @Suppress("UNCHECKED_CAST")
            val cached = PrefsStore.get("aHjaFKTtLS",
                PlanCacheToken()
            ) as List<GoodsItem>? ?: emptyList()
            // An empty cached list falls through to the network request, even inside the 8-hour
            // window.
            if (cached.isNotEmpty()) {
                u.purchaseState.publish(cached.toList())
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
            e.printStackTrace()
        }
    }
}

/** Loads the plans into the VIP screen's model (cached for 8 h, else from the server). */
fun VipViewModel.fetchPlanJob() = viewModelScope.launch { PlanFetchJob(this@fetchPlanJob).run() }

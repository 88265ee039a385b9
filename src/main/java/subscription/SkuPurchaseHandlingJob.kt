package subscription

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope

/**
 * Main-thread step for a purchase identified by its legacy SKU list.
 */
class SkuPurchaseHandlingJob(
    private val purchase: Purchase,
    private val manager: SubscriptionManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.handlePurchase(purchase, manager)
    }
}

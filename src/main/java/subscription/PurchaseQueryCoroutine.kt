/*
 * Queries the billing client for subscription purchases and stores the result on the manager. It
 * then notifies the optional callback with the same list.
 */
package subscription

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync

internal suspend fun purchaseQueryCoroutine(
        manager: SubscriptionManager,
        callback: DetectVideoContinuation?
    ) {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        val result = manager.billingClient?.queryPurchasesAsync(params)
        // A null client or a non-OK response code clears purchases and marks them not loaded, and
        // the callback receives null.
        if (result != null && result.billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
            manager.purchases = result.purchasesList
            manager.purchasesLoaded = true
            callback?.onResult(manager.purchases)
        } else {
            manager.purchases = null
            manager.purchasesLoaded = false
            callback?.onResult(null)
        }
    }

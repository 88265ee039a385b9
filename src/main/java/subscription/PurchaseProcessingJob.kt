/*
 * Handles one billing update on the coroutine that invokes it. Code 0 walks the purchase list,
 * code 1 only logs, and any other code takes the error path at the end. Each completed purchase
 * that carries a product ID (or a SKU ID on the other branch) is acknowledged and then handled on
 * the main thread.
 */
package subscription

import android.util.Log
import app.report.EventReporter
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseProcessingJob(
    private val billingResult: BillingResult,
    private val purchases: List<Purchase>?,
    private val manager: SubscriptionManager,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val responseCode = billingResult.responseCode
        // 0 is the billing library's OK code. A null purchases list does nothing and still returns
        // without taking the error path.
        if (responseCode == 0) {
            purchases?.forEachIndexed { _, purchase ->
                val billingClient = manager.billingClient
                // The feature check repeats for each purchase. A null client gives null here,
                // which sends the purchase to the SKU branch.
                val featureSupported = billingClient?.isFeatureSupported("subscriptions")
                // Newer billing clients report products, older ones only SKUs
                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                    Log.d("SubscriptionManager-DialogManager-", "Purchase not completed, state=" + purchase.purchaseState)
                } else if (featureSupported != null && featureSupported.responseCode == 0) {
                    if (purchase.products.firstOrNull() != null) {
                        // Acknowledgement is called before the handler. withContext suspends until
                        // the main-thread job returns, so purchases are handled one at a time in
                        // list order.
                        SubscriptionManager.acknowledgePurchase(manager, purchase)
                        withContext(Dispatchers.Main, PurchaseHandlingJob(purchase, manager))
                    }
                } else {
                    if (purchase.skus.firstOrNull() != null) {
                        SubscriptionManager.acknowledgePurchase(manager, purchase)
                        withContext(Dispatchers.Main, SkuPurchaseHandlingJob(purchase, manager))
                    }
                }
            }
            return
        }
        if (responseCode == 1) {
            // 1 is the billing library's user-cancel code. It returns before the error path, so a
            // cancel is never reported.
            Log.d("SubscriptionManager-DialogManager-", "User canceled the purchase")
            return
        }
        // Every other code runs ToastContinuation on the main thread, then reports the code as
        // ED_Pay_Error.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, ToastContinuation(null) as suspend CoroutineScope.() -> Unit)
        EventReporter.reportEventWithArg("ED_Pay_Error", "callback=update;code=" + billingResult.responseCode)
    }
}

/*
 * Receives Play Billing purchase updates and hands the result and possibly null purchase list,
 * with the manager, to a PurchaseProcessingJob. The job is launched on the IO dispatcher in the
 * app scope, so the callback returns at once.
 */
package subscription

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.coroutines.CoroutineScopes

internal class PrivateFileAdapter(
    private val manager: SubscriptionManager
) : PurchasesUpdatedListener {

    override fun onPurchasesUpdated(
        result: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        val m = manager
        CoroutineScopes.appScope().launch(Dispatchers.IO, block = PurchaseProcessingJob(result, purchases, m))
    }
}

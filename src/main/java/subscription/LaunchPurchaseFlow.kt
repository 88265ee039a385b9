/*
 * Starts a Play Billing purchase for the sku found in the owner's skuDetailsList. It does nothing
 * when the list is null, no entry matches or there is no billing client.
 */
package subscription

import app.browser.SessionClock
import com.android.billingclient.api.BillingFlowParams

internal suspend fun launchPurchaseFlow(
    owner: SubscriptionManager,
    sku: String,
    activity: androidx.appcompat.app.m_2
) {
    val products = owner.skuDetailsList
    if (products != null) {
        // If several entries share the sku, the first one is used.
        val match = products.firstOrNull { it.sku == sku }
        if (match != null) {
            val params = BillingFlowParams.newBuilder()
                .setSkuDetails(match)
                .setObfuscatedAccountId(SessionClock.getUserIdFromAuth().toString())
                .setObfuscatedProfileId("")
                .build()
            // The returned BillingResult is ignored; the outcome arrives through the client's
            // PurchasesUpdatedListener.
            owner.billingClient?.launchBillingFlow(activity, params)
        }
    }
}

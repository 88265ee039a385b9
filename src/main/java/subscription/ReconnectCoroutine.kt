/*
 * Re-runs the owner's product details query for the sku, passing true.
 */
package subscription

internal suspend fun reconnectCoroutine(
    owner: SubscriptionManager,
    activity: androidx.appcompat.app.m_2,
    sku: String
) {
    SubscriptionManager.queryProductDetails(owner, true, activity, sku)
}

/*
 * Queries product details through the library's suspending extension on the owner's billing
 * client. It returns null when the owner has no client.
 */
package subscription

import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

internal suspend fun queryProductDetailsCoroutine(
    owner: SubscriptionManager,
    params: QueryProductDetailsParams
): ProductDetailsResult? {
    val client = owner.billingClient ?: return null
    return client.queryProductDetails(params)
}

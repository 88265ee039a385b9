/*
 * Connects a PrivateFileFragment to the shared SubscriptionManager, prices its products and fills
 * the plan intro and rule texts. Because the class is a suspend (CoroutineScope) -> Unit, an
 * instance can be passed directly as a coroutine block, and invoke ignores the scope.
 */
package subscription

import com.video.player.easy.downloader.R
import app.api.GoodsItem
import kotlinx.coroutines.CoroutineScope

class PlanTextUpdater(
    private val fragment: PrivateFileFragment,
    private val products: List<GoodsItem>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = updateTexts()

    fun updateTexts() {
        // Attach the fragment to the shared SubscriptionManager and refresh the prices
        with(fragment) {
            val manager = SubscriptionManager.getInstance(requireContext())
            presenter = manager

            // Kind 1 makes handlePurchase treat this target as a PrivateFileFragment.
            manager.listeners.add(PlanViewUpdater(this, 1))

            presenter?.products = products
            // The || consults SKU details only when no product details matched; if neither
            // matched, a query starts with reconnect false, so no purchase launches.
            val pricesUpdated = presenter?.let { it.updatePricesFromProductDetails() || it.updatePricesFromSkuDetails() } ?: false
            if (!pricesUpdated) {
                presenter?.queryOrConnect(false, null, null)
            }
        }

        fragment.binding.tvIntro.text = fragment.getString(
            when (fragment.selectedPlan?.monthType) {
                1 -> R.string.FD_Subscrip_plan_intro2
                3 -> R.string.FD_Subscrip_plan_intro3
                0 -> R.string.FD_Subscrip_plan_intro1
                else -> R.string.FD_Subscrip_plan_intro4
            },
            fragment.selectedPlan?.actualPriceDisplay
        )
        fragment.binding.tvRule.text = fragment.getString(R.string.FD_Subscrip_rule1)
    }
}

/*
 * Callback that refreshes the VIP screen once the goods list is loaded. It stores the list on the
 * purchase manager, refreshes prices or asks for a query, and shows one card per product. It then
 * preselects the third position, highlights that card and fills the intro, rule and bottom texts.
 * Any kind other than 0 only resets the price texts.
 */
package subscription

import android.view.View
import app.api.GoodsItem
import app.ui.binding.SubscriptionViewHolder
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.vip.VipActivity

class VipUpdateHandler(private val activity: VipActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                // This cast is unchecked, so kind 0 must only be invoked with a list of GoodsItem.
                val it = o as List<GoodsItem>
                val subscriptionManager = activity.purchaseManager
                if (subscriptionManager != null) {
                    subscriptionManager.products = it
                }
                // Position 2, the third card, is preselected before the cards are built.
                activity.selectedPosition = 2
                // The || short-circuits: SKU details are tried only when product details return
                // false. queryOrConnect is requested only when both return false or the manager is
                // null.
                val updatedFromProductDetails = subscriptionManager != null && (subscriptionManager.updatePricesFromProductDetails() || subscriptionManager.updatePricesFromSkuDetails())
                if (!updatedFromProductDetails) {
                    val subscriptionManager2 = activity.purchaseManager
                    if (subscriptionManager2 != null) {
                        subscriptionManager2.queryOrConnect(false, null, null)
                    }
                }
                // Show one plan card per available product
                when (it.size) {
                    // An empty list resets the price texts. A list longer than three matches no
                    // branch and leaves card visibility unchanged. Every numbered case hides all
                    // badges.
                    0 -> activity.resetPriceTexts()
                    1 -> {
                        val binding = activity.binding
                        (binding as SubscriptionViewHolder).plan1Background?.visibility = View.VISIBLE
                        binding.plan1Badge?.visibility = View.GONE
                        binding.plan2Background?.visibility = View.GONE
                        binding.plan2Badge?.visibility = View.GONE
                        binding.plan3Background?.visibility = View.GONE
                        binding.plan3Badge?.visibility = View.GONE
                    }
                    2 -> {
                        val binding2 = activity.binding
                        (binding2 as SubscriptionViewHolder).plan1Background?.visibility = View.VISIBLE
                        binding2.plan1Badge?.visibility = View.GONE
                        binding2.plan2Background?.visibility = View.VISIBLE
                        binding2.plan2Badge?.visibility = View.GONE
                        binding2.plan3Background?.visibility = View.GONE
                        binding2.plan3Badge?.visibility = View.GONE
                    }
                    3 -> {
                        val binding3 = activity.binding
                        (binding3 as SubscriptionViewHolder).plan1Background?.visibility = View.VISIBLE
                        binding3.plan1Badge?.visibility = View.GONE
                        binding3.plan2Background?.visibility = View.VISIBLE
                        binding3.plan2Badge?.visibility = View.GONE
                        binding3.plan3Background?.visibility = View.VISIBLE
                        binding3.plan3Badge?.visibility = View.GONE
                    }
                }
                activity.bindPlans()
                val subscriptionManager4 = activity.purchaseManager
                val products = subscriptionManager4?.products
                // selectedItem is the product at selectedPosition, or null when the manager, the
                // list or that index is missing. For example, with two products getOrNull(2) gives
                // null.
                activity.selectedItem = if (subscriptionManager4 == null || products == null) null else products.getOrNull(activity.selectedPosition)
                // Only the card at selectedPosition gets the checked background and starts its
                // animation. Any other position changes no card.
                when (activity.selectedPosition) {
                    0 -> {
                        val binding4 = activity.binding
                        (binding4 as SubscriptionViewHolder).plan1Background.setBackgroundResource(R.drawable.bg_pay_item_check)
                        binding4.plan1Animation.playAnimation()
                    }
                    1 -> {
                        val binding5 = activity.binding
                        (binding5 as SubscriptionViewHolder).plan2Background.setBackgroundResource(R.drawable.bg_pay_item_check)
                        binding5.plan2Animation.playAnimation()
                    }
                    2 -> {
                        val binding6 = activity.binding
                        (binding6 as SubscriptionViewHolder).plan3Background.setBackgroundResource(R.drawable.bg_pay_item_check)
                        binding6.plan3Animation.playAnimation()
                    }
                }
                val binding7 = activity.binding
                // monthType picks the intro string: 0 gives intro1, 1 gives intro2 and 3 gives
                // intro3. A value of 2, any other value or null gives intro4. The selected item's
                // display price is the format argument.
                val monthType = activity.selectedItem?.monthType
                (binding7 as SubscriptionViewHolder).planIntroText.text = activity.getString(if (monthType != null && monthType == 0) R.string.FD_Subscrip_plan_intro1 else if (monthType != null && monthType == 1) R.string.FD_Subscrip_plan_intro2 else if (monthType != null && monthType == 3) R.string.FD_Subscrip_plan_intro3 else R.string.FD_Subscrip_plan_intro4, activity.selectedItem?.actualPriceDisplay)
                binding7.ruleText.text = activity.getString(R.string.FD_Subscrip_rule1)
                binding7.bottomText.text = activity.getString(R.string.FD_Subscrip_btm1)
            }
            else -> {
                // The argument is ignored here.
                activity.resetPriceTexts()
            }
        }
    }
}

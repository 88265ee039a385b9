/*
 * Posted as a Runnable to refresh the subscription plan UI. Kind 0 rebinds plans on a VipActivity
 * while it is still alive. Any other kind picks a highlighted plan on a PrivateFileFragment and
 * fills in its intro and rule texts.
 */
package subscription

import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.vip.VipActivity

internal class PlanViewUpdater(
        val target: Any,
        val kind: Int
    ) : Runnable {
        val owner: Any get() = target

        override fun run() {
            when (kind) {
                0 -> {
                    // Skips binding once the activity is finishing or destroyed, so no views are
                    // touched after teardown.
                    if (!(target as VipActivity).isFinishing && !target.isDestroyed) {
                        target.bindPlans()
                    }
                }
                else -> {
                    val dialog = target as PrivateFileFragment
                    // Prefer the recommended plan, then the yearly plan.
                    val highlightedPlan = dialog.presenter?.products?.find { it.isRecommend == 1 }
                        ?: dialog.presenter?.products?.find { it.monthType == 12 }
                        ?: dialog.presenter?.products?.let { list -> list.last() }
                    
                    // The intro is built from selectedPlan, so the shown price always belongs to
                    // the highlighted plan.
                    dialog.selectedPlan = highlightedPlan
                    dialog.binding.planIntro.text = dialog.getString(
                        when (dialog.selectedPlan?.monthType) {
                            0 -> R.string.FD_Subscrip_plan_intro1
                            1 -> R.string.FD_Subscrip_plan_intro2
                            3 -> R.string.FD_Subscrip_plan_intro3
                            else -> R.string.FD_Subscrip_plan_intro4
                        },
                        dialog.selectedPlan?.actualPriceDisplay
                    )
                    dialog.binding.planRule.text = dialog.getString(R.string.FD_Subscrip_rule1)
                }
            }
        }
    }

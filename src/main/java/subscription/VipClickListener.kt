/*
 * Handles taps on the VIP screen, with one action picked by kind. 0 goes back and 1 restores
 * purchases. 2 to 4 select plans 0 to 2. 5 buys the selected plan or closes the screen. Any other
 * value opens subscription management in the store. Restore shows the activity's dialog and hands
 * the fetch result to ProductListUpdater.
 */
package subscription

import android.content.Intent
import android.net.Uri
import android.view.View
import app.browser.PrefsStore
import app.report.EventReporter
import com.blankj.utilcode.util.w_2
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.vip.VipActivity
import kotlin.jvm.internal.Ref

// Every action ignores clicks that follow the previous one within 500 ms
class VipClickListener(private val clickTime: Ref.LongRef, private val activity: VipActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val currentTimeMillis = System.currentTimeMillis()
                // The stored time is overwritten before the check, even for an ignored click.
                // Clicks at 1000, 1300 and 1700 ms ignore the last two (gaps 300 and 400), and a
                // click at 2300 ms then passes with a gap of 600. Every branch repeats this
                // pattern.
                val j = currentTimeMillis - clickTime.element
                clickTime.element = currentTimeMillis
                if (j >= 500) {
                    activity.onBackPressed()
                }
            }
            1 -> {
                val currentTimeMillis2 = System.currentTimeMillis()
                val j2 = currentTimeMillis2 - clickTime.element
                clickTime.element = currentTimeMillis2
                if (j2 >= 500) {
                    EventReporter.reportEvent("ED_subs_restore", null)
                    // The dialog is shown before the fetch. With a null purchaseManager the dialog
                    // still appears but no fetch runs.
                    val dialogHelper = VipActivity.getDialogHelper(activity)
                    dialogHelper.show()
                    val subscriptionManager = activity.purchaseManager
                    if (subscriptionManager != null) {
                        subscriptionManager.fetchSubscriptions(ProductListUpdater(activity))
                    }
                }
            }
            2 -> {
                val currentTimeMillis3 = System.currentTimeMillis()
                val j3 = currentTimeMillis3 - clickTime.element
                clickTime.element = currentTimeMillis3
                if (j3 >= 500) {
                    val products = activity.purchaseManager?.products
                    // selectPlan is skipped only when the selected item's goodsId already equals
                    // that of products[0]. A null or empty list always calls it.
                    if (products == null || products.isEmpty() || activity.selectedItem?.goodsId != activity.purchaseManager?.products?.get(0)?.goodsId) {
                        VipActivity.selectPlan(activity, 0)
                    }
                }
            }
            3 -> {
                val currentTimeMillis4 = System.currentTimeMillis()
                val j4 = currentTimeMillis4 - clickTime.element
                clickTime.element = currentTimeMillis4
                if (j4 >= 500) {
                    val products2 = activity.purchaseManager?.products
                    // The size check keeps get(1) in range. With a single product the comparison
                    // is skipped and selectPlan(1) is still called.
                    if (products2 == null || products2.isEmpty() || (activity.purchaseManager?.products?.size ?: 0) <= 1 || activity.selectedItem?.goodsId != activity.purchaseManager?.products?.get(1)?.goodsId) {
                        VipActivity.selectPlan(activity, 1)
                    }
                }
            }
            4 -> {
                val currentTimeMillis5 = System.currentTimeMillis()
                val j5 = currentTimeMillis5 - clickTime.element
                clickTime.element = currentTimeMillis5
                if (j5 >= 500) {
                    val products3 = activity.purchaseManager?.products
                    // Same rule for the third plan: a size of 2 or less skips the get(2)
                    // comparison and calls selectPlan(2).
                    if (products3 == null || products3.isEmpty() || (activity.purchaseManager?.products?.size ?: 0) <= 2 || activity.selectedItem?.goodsId != activity.purchaseManager?.products?.get(2)?.goodsId) {
                        VipActivity.selectPlan(activity, 2)
                    }
                }
            }
            5 -> {
                val currentTimeMillis6 = System.currentTimeMillis()
                val j6 = currentTimeMillis6 - clickTime.element
                clickTime.element = currentTimeMillis6
                if (j6 >= 500) {
                    // A positive stored value for this preference key makes the button close the
                    // screen instead of buying.
                    if (PrefsStore.getInt("WisqCNYCNg", 0) > 0) {
                        activity.finish()
                    } else {
                        val selectedItem = activity.selectedItem
                        // With no selected item, no purchase flow starts and the network-error
                        // string is passed to w_2.c instead.
                        if (selectedItem == null) {
                            w_2.c(R.string.FD_Subscrip_network_error)
                        } else {
                            // The purchase uses the selected item's goodsId. A null
                            // purchaseManager makes the tap do nothing.
                            activity.purchaseManager?.launchPurchaseFlow(activity, selectedItem.goodsId)
                        }
                    }
                }
            }
            else -> {
                val currentTimeMillis7 = System.currentTimeMillis()
                val j7 = currentTimeMillis7 - clickTime.element
                clickTime.element = currentTimeMillis7
                if (j7 >= 500) {
                    EventReporter.reportEvent("ED_subs_manage", null)
                    val intent = Intent("android.intent.action.VIEW")
                    intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions"))
                    // Pinning the intent to the store app's package makes startActivity throw when
                    // that app is missing or cannot open the link, which sends control to the
                    // fallback.
                    intent.setPackage("com.android.vending")
                    try {
                        activity.startActivity(intent)
                    } catch (e: Throwable) {
                        // Fall back to the app's store page
                        val intent2 = Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()))
                        // The fallback intent sets no package, so any app that can view the link
                        // may open it. A failure here is also caught, so the tap never throws.
                        try {
                            activity.startActivity(intent2)
                        } catch (e2: Throwable) {
                            val localizedMessage = e.getLocalizedMessage()
                        }
                    }
                }
            }
        }
    }
}

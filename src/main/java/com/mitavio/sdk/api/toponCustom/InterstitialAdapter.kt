/*
 * Answers a header-bidding request for an interstitial slot by looking up the unit id in the
 * shared interstitial registry. A missing or disabled unit is reported as a failed bid straight
 * away. A found, enabled unit gets a callback object registered on it. That callback later reports
 * a USD bid with a random bid id, reports a failure, or just marks the ad unready. The ready flag
 * is the only state the callbacks change, and isAdReady returns it directly.
 */
package com.mitavio.sdk.api.toponCustom

import android.app.Activity
import android.content.Context
import ads.bidding.InterstitialRegistry
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATBiddingListener
import com.anythink.core.api.ATBiddingResult
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter
import java.util.UUID

open class InterstitialAdapter : CustomInterstitialAdapter() {

    private val customMap: HashMap<String, String> = hashMapOf("custom" to "admob")
    private var isReady: Boolean = false
    private var placementId: String = ""

    override fun loadCustomNetworkAd(
        context: Context?,
        serverExtra: MutableMap<String, Any>?,
        localExtra: MutableMap<String, Any>?
    ) {}

    override fun startBiddingRequest(
        context: Context?,
        serverExtra: Map<String, Any>,
        localExtra: Map<String, Any>?,
        biddingListener: ATBiddingListener?
    ): Boolean {

        // A missing unit_id yields an empty id; a non-string value makes the cast throw.
        placementId = serverExtra["unit_id"] as String? ?: ""
        val adUnit = InterstitialRegistry.shared.units[placementId]
        // Disabled unit: report failure and return before any callback is attached.
        if (null != adUnit && !adUnit.enabled) {
            isReady = false
            biddingListener?.onC2SBiddingResultWithCache(
                ATBiddingResult.fail("bid failed"), null
            )
            return true
        }
        if (null != adUnit) {
            // Callbacks run later, when the unit reports its outcome; until then isReady keeps its
            // previous value.
            val notifyListener = object : ToponNotify() {
                override fun onC2SSuccess(price: Double) {
                    val currency: ATAdConst.CURRENCY = ATAdConst.CURRENCY.USD
                    val bidId = UUID.randomUUID().toString()
                    // The flag is set before notifying the listener, so a readiness check made
                    // from inside the listener already sees true.
                    isReady = true
                    biddingListener?.onC2SBiddingResultWithCache(
                        ATBiddingResult.success(
                            price, bidId, null, currency
                        ), null
                    )
                }

                override fun onC2SFailed() {
                    isReady = false
                    biddingListener?.onC2SBiddingResultWithCache(
                        ATBiddingResult.fail("bid failed"), null
                    )
                }

                // Only clears readiness and sends nothing to biddingListener, so an earlier
                // successful bid result stays reported.
                override fun onToponCustomUnReady() {
                    isReady = false
                }
            }
            adUnit.addListener(notifyListener)
        } else {
            isReady = false
            biddingListener?.onC2SBiddingResultWithCache(
                ATBiddingResult.fail("bid failed"), null
            )
        }
        // Always true; success or failure is signalled only through biddingListener.
        return true
    }

    override fun isAdReady(): Boolean {
        return isReady
    }

    override fun getNetworkInfoMap(): Map<String, Any>? {
        return customMap;
    }

    override fun getNetworkName(): String {
        return "custom"
    }

    override fun getNetworkPlacementId(): String {
        return placementId
    }

    override fun getNetworkSDKVersion(): String {
        return ""
    }

    override fun show(p0: Activity?) {
    }

    override fun destory() {
    }
}

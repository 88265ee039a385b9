/*
 * Answers a header-bidding request for a rewarded-video slot by looking up the unit id in the
 * shared reward registry. A missing or disabled unit is reported as a failed bid at once. For an
 * enabled unit it registers a callback object that later reports a USD bid with a random bid id or
 * a failure, or only clears readiness. Its state fields are public JVM fields rather than private
 * ones.
 */
package com.mitavio.sdk.api.toponCustom

import android.app.Activity
import android.content.Context
import ads.bidding.RewardRegistry
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATBiddingListener
import com.anythink.core.api.ATBiddingResult
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter
import java.util.UUID

class RewardAdapter : CustomRewardVideoAdapter() {

    @JvmField
    val networkInfoMap: HashMap<String, String> = hashMapOf("custom" to "admob")
    @JvmField
    var adReady: Boolean = false
    @JvmField
    var placementId = ""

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

        // A missing unit_id becomes an empty id; a non-string value makes the cast throw.
        placementId = serverExtra["unit_id"] as String? ?: ""
        val adUnit = RewardRegistry.shared.units[placementId]
        // Disabled unit: fail immediately and return, so no callback is added.
        if (null != adUnit && !adUnit.enabled) {
            adReady = false
            biddingListener?.onC2SBiddingResultWithCache(
                ATBiddingResult.fail("bid failed"), null
            )
            return true
        }
        if (null != adUnit) {
            val notifyListener = object : ToponNotify() {
                override fun onC2SSuccess(price: Double) {
                    val currency: ATAdConst.CURRENCY = ATAdConst.CURRENCY.USD
                    val bidId = UUID.randomUUID().toString()
                    // adReady is set before the success is reported, so isAdReady already returns
                    // true when the listener runs.
                    adReady = true
                    biddingListener?.onC2SBiddingResultWithCache(
                        ATBiddingResult.success(
                            price, bidId, null, currency
                        ), null
                    )

                }

                override fun onC2SFailed() {
                    adReady = false
                    biddingListener?.onC2SBiddingResultWithCache(
                        ATBiddingResult.fail("bid failed"), null
                    )
                }

                // Clears readiness without notifying biddingListener.
                override fun onToponCustomUnReady() {
                    adReady = false
                }

            }
            adUnit.addListener(notifyListener)
        } else {
            adReady = false
            biddingListener?.onC2SBiddingResultWithCache(
                ATBiddingResult.fail("bid failed"), null
            )
        }
        // Returns true whether the bid failed at once or is still pending on the unit's callback.
        return true
    }

    override fun getNetworkInfoMap(): Map<String, Any>? {
        return networkInfoMap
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

    override fun isAdReady(): Boolean {
        return adReady
    }

    override fun show(activity: Activity?) {}

    override fun destory() {
    }
}

/*
 * Answers a header-bidding request for a banner slot by looking up the unit id in the shared
 * banner registry and reporting a client-side bid result to the mediation listener. If the unit is
 * missing or disabled, it reports failure at once. Otherwise it registers a callback object on the
 * unit. That callback later reports either a USD bid with a fresh random bid id or a failure. The
 * request path and the callbacks share the ready flag, the placeholder view and the placement id,
 * so isAdReady and getBannerView reflect whichever callback ran last.
 */
package com.mitavio.sdk.api.toponCustom

import android.content.Context
import android.view.View
import ads.bidding.BannerRegistry
import com.anythink.banner.unitgroup.api.CustomBannerAdapter
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATBiddingListener
import com.anythink.core.api.ATBiddingResult
import java.util.UUID

open class BannerAdapter : CustomBannerAdapter() {

    private var bannerView: View? = null
    /**
     * Fixed single-entry map, returned as the network info for every bid this adapter makes.
     */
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
        // A missing unit_id becomes an empty id, which only matches a registry entry stored under
        // that same empty key; a value of another type makes the cast throw.
        placementId = serverExtra["unit_id"] as String? ?: ""
        val adUnit = BannerRegistry.shared.units[placementId]
        // A disabled unit fails at once and returns early, so no callback is registered on it.
        if (null != adUnit && !adUnit.enabled) {
            isReady = false
            biddingListener?.onC2SBiddingResultWithCache(
                ATBiddingResult.fail("bid failed"), null
            )
            return true
        }
        if (null != adUnit) {
            // This path reports nothing yet; the bid result reaches biddingListener only when the
            // unit invokes one of these methods.
            val notifyListener = object : ToponNotify() {
                override fun onC2SSuccess(price: Double) {
                    val currency: ATAdConst.CURRENCY = ATAdConst.CURRENCY.USD
                    val bidId = UUID.randomUUID().toString()
                    isReady = true
                    // The banner view is an empty View built from the request's context;
                    // getBannerView returns it until a failure or unready callback clears it to
                    // null.
                    bannerView = View(context)
                    biddingListener?.onC2SBiddingResultWithCache(
                        ATBiddingResult.success(
                            price, bidId, null, currency
                        ), null
                    )
                }

                override fun onC2SFailed() {
                    isReady = false
                    bannerView = null
                    biddingListener?.onC2SBiddingResultWithCache(
                        ATBiddingResult.fail("bid failed"), null
                    )
                }

                override fun onToponCustomUnReady() {
                    isReady = false
                    bannerView = null
                }

            }
            adUnit.addListener(notifyListener)
        } else {
            isReady = false
            biddingListener?.onC2SBiddingResultWithCache(
                ATBiddingResult.fail("bid failed"), null
            )
        }
        // Returns true on every path, including the immediate failures, because the outcome is
        // delivered through the listener and not through this value.
        return true
    }

    override fun isAdReady(): Boolean {
        return isReady
    }

    override fun getBannerView(): View? {
        return bannerView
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

    override fun destory() {

    }
}

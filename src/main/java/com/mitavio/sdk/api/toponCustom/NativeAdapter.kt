/*
 * Answers a header-bidding request for a native slot through the shared native registry, following
 * the same flow as the other custom adapters. A missing or disabled unit fails immediately.
 * Otherwise a callback object is registered on the unit and later reports a USD bid or a failure.
 * Unlike the other adapters, a successful bid hands the listener a CustomNativeAd carrying this
 * adapter's network info map rather than null.
 */
package com.mitavio.sdk.api.toponCustom

import android.content.Context
import ads.bidding.NativeRegistry
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATBiddingListener
import com.anythink.core.api.ATBiddingResult
import com.anythink.nativead.unitgroup.api.CustomNativeAd
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter
import java.util.UUID

open class NativeAdapter : CustomNativeAdapter() {

    /**
     * Single-entry network info map; it is returned by getNetworkInfoMap and also attached to each
     * ad created on a successful bid.
     */
    private val customMap: Map<String, Any>? = hashMapOf("custom" to "admob")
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

        // A missing unit_id yields an empty id; a value of another type makes the cast throw.
        placementId = serverExtra["unit_id"] as String? ?: ""
        val adUnit = NativeRegistry.shared.units[placementId]
        // A disabled unit fails at once, and the early return skips registering a callback.
        if (null != adUnit && !adUnit.enabled) {
            isReady = false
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
                    isReady = true
                    // A new ad object is built for each successful bid, so each cached result
                    // carries its own instance holding the shared map.
                    val ad = CustomNativeAd()
                    ad.networkInfoMap = customMap
                    biddingListener?.onC2SBiddingResultWithCache(
                        ATBiddingResult.success(
                            price, bidId, null, currency
                        ), ad
                    )
                }

                override fun onC2SFailed() {
                    isReady = false
                    biddingListener?.onC2SBiddingResultWithCache(
                        ATBiddingResult.fail("bid failed"), null
                    )
                }

                override fun onToponCustomUnReady() {
                    isReady = false
                }
            }
            // The callback is attached on every request that finds an enabled unit.
            adUnit.addListener(notifyListener)
        } else {
            isReady = false
            biddingListener?.onC2SBiddingResultWithCache(
                ATBiddingResult.fail("bid failed"), null
            )
        }
        // True on every path; the bid outcome is delivered through biddingListener.
        return true
    }

    override fun getNetworkInfoMap(): Map<String, Any>? {
        return customMap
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

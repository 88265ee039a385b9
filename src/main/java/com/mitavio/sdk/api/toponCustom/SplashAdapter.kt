/*
 * Answers a header-bidding request for a splash slot by resolving the unit id against the shared
 * splash registry and reporting a client-side bid result. A missing or disabled unit yields an
 * immediate failed bid. An enabled unit gets a callback object that later reports a USD bid with a
 * random bid id, reports a failure, or only marks the ad unready. The ready flag is shared between
 * those callbacks and isAdReady.
 */
package com.mitavio.sdk.api.toponCustom

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import ads.bidding.SplashRegistry
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATBiddingListener
import com.anythink.core.api.ATBiddingResult
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter
import java.util.UUID

open class SplashAdapter : CustomSplashAdapter() {

    /**
     * Single-entry map returned unchanged as the network info for every bid.
     */
    private val customMap: HashMap<String, String> = hashMapOf("custom" to "admob")
    private var isReady = false
    private var placementId = ""

    override fun loadCustomNetworkAd(
        context: Context?,
        serverExtra: MutableMap<String, Any>?,
        localExtra: MutableMap<String, Any>?
    ) {
    }

    override fun startBiddingRequest(
        context: Context?,
        serverExtra: Map<String, Any>,
        localExtra: Map<String, Any>?,
        biddingListener: ATBiddingListener?
    ): Boolean {

        // A missing unit_id resolves to an empty id; a value of another type makes the cast throw.
        placementId = serverExtra["unit_id"] as String? ?: ""
        val adUnit = SplashRegistry.shared.units[placementId]
        // A disabled unit is reported as a failure straight away, and the return skips callback
        // registration.
        if (null != adUnit && !adUnit.enabled) {
            isReady = false
            biddingListener?.onC2SBiddingResultWithCache(
                ATBiddingResult.fail("bid failed"), null
            )
            return true
        }
        if (null != adUnit) {
            // Nothing is reported on this path until the unit calls one of these methods.
            val notifyListener = object : ToponNotify() {

                override fun onC2SSuccess(price: Double) {
                    val currency: ATAdConst.CURRENCY = ATAdConst.CURRENCY.USD
                    val bidId = UUID.randomUUID().toString()
                    // Readiness is set before the listener is told, so readiness checks made
                    // during that call see true.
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
        // Always true; the actual bid result travels through biddingListener.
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

    override fun isAdReady(): Boolean {
        return isReady
    }

    override fun show(activity: Activity?, container: ViewGroup?) {}

    override fun destory() {
    }
}

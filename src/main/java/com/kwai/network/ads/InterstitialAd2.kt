/*
 * Wraps one loaded interstitial held in an AdInfoHolder, exposing its price, its readiness and a
 * lazily created BidResultReporter. show() marks the ad shown and logs an
 * "alliance_page_show_start" event. It then stores the holder in CacheStore and opens
 * KwaiInterstitialFragment, passing the holder's hashCode string under "key_interstitial_data".
 */
package com.kwai.network.ads

import android.app.Activity
import com.google.gson.internal.d_2
import com.kwai.network.ads.interstitial.InterstitialAd
import com.kwai.network.ads.loader.BidNotifier
import com.kwai.network.feature.interstitial.kwai.KwaiInterstitialFragment
import org.json.JSONObject

class InterstitialAd2(val interstitialData: AdInfoHolder) : InterstitialAd {
    val lazyBidController: Lazy<BidResultReporter> =
        lazy { BidResultReporter(interstitialData) }

    var shown: Boolean = false

    /**
     * The lazy delegate creates the reporter on the first call and returns that same instance
     * afterwards.
     */
    override fun getBidController(): BidNotifier {
        return lazyBidController.value
    }

    override fun getPrice(): String {
        return interstitialData.knAdInfo.price ?: ""
    }

    /**
     * Ready only while ServiceProvider reports the ad resource available and show() has not yet
     * been called.
     */
    override fun isReady(): Boolean {
        return ServiceProvider.isAvailable("alliance_interstitial", interstitialData.adResource) && !shown
    }

    override fun show(activity: Activity) {
        // On a repeated show() the holder's adReady is set to true before the fragment opens
        // again; the first call leaves it untouched.
        if (shown) {
            interstitialData.adReady = true
        }
        shown = true
        trackInterstitialShowStart()
        CacheStore.put(interstitialData)
        d_2.a(
            activity,
            KwaiInterstitialFragment::class.java,
            mapOf("key_interstitial_data" to interstitialData.hashCode().toString())
        )
    }

    private fun trackInterstitialShowStart() {
        InterstitialLogger.instance.logDebug(interstitialData.trackId, "show")
        val trackId = interstitialData.trackId
        val creativeId: Long? = interstitialData.knAdInfo.creativeId
        val properties = JSONObject().apply {
            put("track_id", trackId)
            put("creative_id", creativeId)
        }
        (AdEventCenter.interstitialReporter as EventService).reportEvent("alliance_page_show_start", properties)
    }
}

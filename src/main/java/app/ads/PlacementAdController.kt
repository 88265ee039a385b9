package app.ads

import android.app.Activity
import androidx.appcompat.app.b_2
import com.facebook.appevents.j_2
import app.coroutines.p_2
import ads.bidding.DebugLogger as AdCache3
import ads.bidding.Firm4PriceFormatter as AdCacheBanner
import ads.bidding.Firm11PriceFormatter as AdCacheInterstitial
import ads.bidding.Firm26PriceFormatter as AdCacheNative
import ads.bidding.PriceFormatter as AdCacheBase
import ads.bidding.OmState as LoadStatus
import ads.bidding.AbstractAdSession as PlacementAd
import ads.bidding.PlacementShowTask
import ads.listener.AdEventListener
import ads.bidding.AbstractAdSession as ShownAd
import app.coroutines.AppScope
import app.coroutines.Dispatchers
import app.dispatch.IoDispatcher

/**
 * Shows an ad for a placement through a cache built from the constructor string, with ad type 2.
 * showPlacement binds the listener and scene id to the acquired session and passes its event data
 * to j_2.t. It then runs the same ordered checks: the formatter for the network id is present and
 * initialized, the session loaded with OM_SUCCESS, it is not expired, and a delegate is present.
 * The first failure goes to onShowError, while success passes a PlacementShowTask with the
 * activity to p_2.D0 on IoDispatcher.dispatcher.
 */
class PlacementAdController(s: String) : AdController(2, AdCache3(s)) {

    fun showPlacement(activity: Activity, placementId: String, listener: AdEventListener?): ShownAd? {
        val s = store as AdCache3
        val session = s.acquire(listener) as PlacementAd?
        session?.let {
            it.settings = listener
            it.eventData.sceneId = placementId
            j_2.t(it.eventData)

            // Select cache instance by internal ad type
            val adState = it.adConfig?.networkId
            // Formatters live in b_2.c, d and e and are created at most once there; unknown
            // network ids give null and the SDK_NO_INIT error.
            val requestCache: AdCacheBase? = when (adState) {
                4 -> {
                    if (b_2.c == null) b_2.c = AdCacheBanner()
                    b_2.c
                }
                11 -> {
                    if (b_2.d == null) b_2.d = AdCacheInterstitial()
                    b_2.d
                }
                26 -> {
                    if (b_2.e == null) b_2.e = AdCacheNative()
                    b_2.e
                }
                else -> null
            }

            if (requestCache != null && requestCache.isInitialized()) {
                when {
                    it.omState != LoadStatus.OM_SUCCESS -> it.onShowError(-20009, "ERROR_AD_SHOW_NO_LOAD")
                    it.isExpired() -> it.onShowError(-20010, "ERROR_AD_SHOW_EXPIRED")
                    else -> {
                        val adNetwork = it.delegate
                        if (adNetwork != null) {
                            val coroutineScope = AppScope.instance
                            val dispatcher = Dispatchers.defaultDispatcher
                            p_2.D0(coroutineScope, IoDispatcher.dispatcher, 0, PlacementShowTask(it, adNetwork, activity, null), 2)
                        } else {
                            it.onShowError(-20011, "ERROR_AD_SHOW_NULL")
                        }
                    }
                }
            } else {
                it.onShowError(-20008, "ERROR_AD_SHOW_SDK_NO_INIT")
            }
        }
        // Every acquired session is recorded as shown, including one that failed a check; a null
        // session records nothing and tells the listener nothing.
        session?.let { s.records.onShow(it) }
        return session
    }
}

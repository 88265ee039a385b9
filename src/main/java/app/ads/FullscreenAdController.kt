/*
 * Shows a fullscreen ad from the cache held as this controller's store, with ad type 5.
 * showFullscreen takes a session from the cache and binds the listener and scene id to it. It then
 * checks, in order, that the formatter for the session's network is initialized, that the session
 * loaded with OM_SUCCESS, that it is not expired, and that it has a delegate. The first failing
 * check reports its error through onShowError, while success hands an AdShowTask to p_2.D0. Every
 * acquired session is then passed to records.onShow, whatever the outcome of the checks.
 */
package app.ads

import android.app.Activity
import androidx.appcompat.app.b_2
import com.facebook.appevents.j_2
import app.coroutines.p_2
import ads.bidding.PublisherLogger as AdCache
import ads.bidding.Firm4PriceFormatter as AdCacheBanner
import ads.bidding.PriceFormatter as AdCacheBase
import ads.bidding.Firm11PriceFormatter as AdCacheInterstitial
import ads.bidding.Firm26PriceFormatter as AdCacheNative
import ads.bidding.AdShowTask
import ads.bidding.AbstractAdSession as FullscreenAd
import ads.bidding.OmState as LoadStatus
import ads.listener.AdEventListener
import ads.bidding.AbstractAdSession as ShownAd
import app.coroutines.AppScope
import app.coroutines.Dispatchers
import app.dispatch.IoDispatcher

class FullscreenAdController : AdController(5, AdCache()) {

    fun showFullscreen(activity: Activity, placementId: String, listener: AdEventListener?): ShownAd? {
        val cache = store as AdCache
        // A null session skips every check and is returned as is, with no error reported to the
        // listener.
        val session = cache.acquire(listener) as FullscreenAd?
        session?.let {
            it.settings = listener
            it.eventData.sceneId = placementId
            j_2.t(it.eventData)

            // Select cache instance by internal ad type
            val adState = it.adConfig?.networkId
            // Each formatter is created on first need and kept in b_2 for later calls; a network
            // id other than 4, 11 or 26, or a null config, selects none and ends in
            // ERROR_AD_SHOW_SDK_NO_INIT.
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
                            p_2.D0(coroutineScope, IoDispatcher.dispatcher, 0, AdShowTask(it, adNetwork, activity, null), 2)
                        } else {
                            it.onShowError(-20011, "ERROR_AD_SHOW_NULL")
                        }
                    }
                }
            } else {
                it.onShowError(-20008, "ERROR_AD_SHOW_SDK_NO_INIT")
            }
        }
        session?.let { cache.records.onShow(it) }
        return session
    }
}

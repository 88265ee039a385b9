/*
 * Shows an ad inside a given RelativeLayout, with ad type 1 and a reward listener bound to the
 * acquired session. It runs the same ordered checks before handing a LayoutShowTask, which also
 * receives the layout, to p_2.D0. Unlike the other show controllers, it reports the empty case:
 * when the cache yields no session, it calls records.notifyUnavailable with the cache's
 * placementId and the listener.
 */
package app.ads

import android.app.Activity
import android.widget.RelativeLayout
import androidx.appcompat.app.b_2
import com.facebook.appevents.j_2
import app.coroutines.p_2
import ads.bidding.Firm4PriceFormatter as AdCacheBanner
import ads.bidding.Firm11PriceFormatter as AdCacheInterstitial
import ads.bidding.Firm26PriceFormatter as AdCacheNative
import ads.bidding.BannerStore as AdCache2
import ads.bidding.PriceFormatter as AdCacheBase
import ads.bidding.NativeAd2 as AdResult
import ads.bidding.LayoutShowTask
import ads.bidding.OmState as LoadStatus
import ads.listener.RewardAdListener as AdListener
import app.coroutines.AppScope
import app.coroutines.Dispatchers
import app.dispatch.IoDispatcher

class LayoutAdController : AdController(1, AdCache2()) {

    fun showInLayout(activity: Activity, layout: RelativeLayout, placementId: String, listener: AdListener?): AdResult? {
        val cache = store as AdCache2
        val session = cache.acquire(listener) as AdResult?

        session?.let {
            it.rewardListener = listener
            it.eventData.sceneId = placementId
            j_2.t(it.eventData)

            // Select cache instance by internal ad type
            val adType = it.adConfig?.networkId
            // Formatters are created at most once and kept in b_2.c, d and e; an unknown or
            // missing network id selects none and leads to ERROR_AD_SHOW_SDK_NO_INIT.
            val instance: AdCacheBase? = when (adType) {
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

            // The checks run in order, so an unloaded session reports ERROR_AD_SHOW_NO_LOAD even
            // when it is also expired; only a loaded, unexpired session with a delegate reaches
            // the show task.
            if (instance != null && instance.isInitialized()) {
                when {
                    it.omState != LoadStatus.OM_SUCCESS -> it.onShowError(-20009, "ERROR_AD_SHOW_NO_LOAD")
                    it.isExpired() -> it.onShowError(-20010, "ERROR_AD_SHOW_EXPIRED")
                    else -> {
                        val adNetwork = it.delegate
                        if (adNetwork != null) {
                            val coroutineScope = AppScope.instance
                            val dispatcher = Dispatchers.defaultDispatcher
                            p_2.D0(coroutineScope, IoDispatcher.dispatcher, 0, LayoutShowTask(adNetwork, activity, layout, it, null), 2)
                        } else {
                            it.onShowError(-20011, "ERROR_AD_SHOW_NULL")
                        }
                    }
                }
            } else {
                it.onShowError(-20008, "ERROR_AD_SHOW_SDK_NO_INIT")
            }
        }

        val records = cache.records
        if (session != null) {
            records.onShow(session)
        } else {
            // Uses the cache's own placementId, not the placementId argument, which is only stored
            // on a session as its scene id.
            records.notifyUnavailable(cache.placementId, listener)
        }
        return session
    }
}

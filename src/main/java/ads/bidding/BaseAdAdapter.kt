/*
 * Base for one placement, identified by key. tryLoad asks the AdController to request an ad,
 * either at once or after a random delay. takeCachedAd hands out a valid cached session and
 * removes it from every list in the cache so it cannot be handed out twice. acquire and the extra
 * properties only expose the same key, controller and cache under other names.
 */
package ads.bidding

import ads.listener.AdEventCallback
import ads.listener.AdEventListener
import app.ads.AdController
import ads.listener.RewardAdListener
import ads.model.AdError as ShaderAttribute
import app.status.StatusCode
import app.text.AdSdkConfig
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class BaseAdAdapter(@JvmField val key: String, val loader: AdController, val cache: AdCache2) {

    /**
     * A found session is removed while holding locks on both the cache and its entry map. When
     * none is found, a listener of either type gets error -20007 and null is returned.
     */
    fun takeCachedAd(listener: Any?): AbstractAdSession? {
        val session = cache.peekValid(key)
        if (session != null) {
            synchronized(cache) {
                synchronized(cache.entries) {
                    cache.entries.entries.forEach {
                        if (it.value.isNotEmpty()) {
                            it.value.remove(session)
                        }
                    }
                }
            }
        } else {
            (listener as? AdEventListener)?.onAdFailed(null, ShaderAttribute(-20007, "ERROR_AD_SHOW_ERROR_NONE"))
            (listener as? RewardAdListener)?.onAdFailed(null, ShaderAttribute(-20007, "ERROR_AD_SHOW_ERROR_NONE"))
        }
        return session
    }

    /**
     * The delay applies only when checkPending is false, the config flag is on and the minute is
     * 0. For example, a call at 10:00 waits, while one at 10:01 requests at once.
     */
    fun tryLoad(checkPending: Boolean, cb: AdEventCallback) {
        // At the start of each hour (minute 0) the load is postponed by a random delay.
        if (checkPending || !AdSdkConfig.delayAtHourStart || Calendar.getInstance().get(Calendar.MINUTE) != 0) {
            loader.requestAd(key, checkPending, cb)
        } else {
            GlobalScope.launch(Dispatchers.IO) {
                ads.bidding.delayedLoad(this@BaseAdAdapter, checkPending, cb)
            }
        }
    }

    abstract fun loadAd(context: String)

    // The names the show controllers use for this placement's store.
    fun acquire(listener: Any?): AbstractAdSession? = takeCachedAd(listener)
    val records: AdCache2 get() = cache
    val adTracker: AdCache2 get() = cache
    val placementId: String get() = key
    val owner: AdController get() = loader

    /** The SDK started: a load request goes on to the unit. */
    fun onResult(isLoad: Boolean, status: StatusCode) {
        // A false isLoad does nothing.
        if (isLoad) tryLoad(false, status)
    }

    fun reportError(err: String) {
        android.util.Log.w("BaseAdAdapter", "$key: $err")
    }
}

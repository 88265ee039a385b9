/*
 * Forwards an interstitial ad's lifecycle events into shared AdManager state, event reports,
 * trackers and the caller's callback. A show sets AdManager.insertAdShowing and stamps timing
 * fields; a close or a failure clears that flag. A platform 4 click shows the ad held in adHolder
 * again and sets clicked, which silences the callback and the preload on every later close. A
 * non-null listener is cast to InsertAdHandler, so it must be of that type.
 */
package app.ads2

import ads.model.AdError
import adcore.AdTracker
import ads.listener.AdEventListener
import ads.model.AdInfoMeta
import ads.bidding.AbstractAdSession as AdInstance
import android.os.SystemClock
import app.report.EventReporter
import handler.InsertAdHandler
import kotlin.jvm.internal.Ref
import util.JsonUtils

/**
 * [AdEventListener] used while presenting the insert (interstitial) ad.
 *
 * It reports click, show and failure events, updates the insert ad timing
 * state in [AdManager] and notifies the [listener].
 */
class AdInsertListener(
    private val listener: InsertAdCallback?,
    private val adHolder: Ref.ObjectRef<*>,
    private val placementId: String,
) : AdEventListener {

    /**
     * Never reset once set, so it stays true for the rest of this listener's life.
     */
    private var clicked = false

    override fun onAdClose(info: AdInfoMeta?) {
        AdManager.insertAdShowing = false
        // Without a platform 4 re-show, a close notifies the listener and preloads for the ad's
        // id; null info preloads with an empty string.
        if (!clicked) {
            if (listener != null) (listener as InsertAdHandler).onClose()
            AdManager.preloadAdForScene(info?.adId ?: "")
        }
    }

    override fun onAdImpression(info: AdInfoMeta?) {
        if (info != null) JsonUtils.reportImpression(info)
    }

    override fun onAdClick(info: AdInfoMeta?) {
        AdManager.recordDailyInsertShow()
        val adId = info?.adId ?: ""
        EventReporter.reportEventWithArg("Ad_insert_click", info?.adId ?: "")
        AdTracker.trackClick(EventReporter.trackers.insertAd as AdTracker, adId)
        SystemClock.elapsedRealtime()

        // The ad is re-shown only for platform 4 and only when a current activity exists. clicked
        // is set before show() so that a close caused by the re-show is silent.
        if (info?.platformId == 4) {
            val activity = AdManager.currentContext()
            if (activity != null) {
                clicked = true
                (adHolder.element as AdInstance?)?.show(activity)
            }
        }
    }

    override fun onAdShow(info: AdInfoMeta?) {
        SystemClock.elapsedRealtime()
        AdManager.recordDailyOpenShow()
        AdManager.countSessionStart()
        val adId = info?.adId ?: ""
        EventReporter.reportEventWithArg("Ad_insert_show", adId)
        AdTracker.trackShow(EventReporter.trackers.insertAd as AdTracker, adId)
        AdManager.lastFullAdTime = SystemClock.elapsedRealtime()
        if (listener != null) (listener as InsertAdHandler).onShow()
        AdManager.scenesGroupA.contains(adId)
        AdManager.scenesGroupB.contains(adId)
        AdManager.scenesGroupC.contains(adId)
        // This scene check uses placementId, while the browser-back check below uses the ad id.
        if (AdManager.tabClickScenes.contains(placementId)) {
            AdManager.sessionStartTime = SystemClock.elapsedRealtime()
        }
        if (AdManager.browserBackScenes.contains(adId)) {
            AdManager.lastFixedInsertTime = SystemClock.elapsedRealtime()
        }
        AdManager.insertAdShowing = true
    }

    override fun onAdFailed(info: AdInfoMeta?, error: AdError) {
        // The listener hears of the failure before the report is sent. A null error message is
        // reported as the text "null".
        if (listener != null) (listener as InsertAdHandler).onFailed()
        EventReporter.reportEventWithArg("insertsf", error.message.toString())
        AdManager.scenesGroupA.contains(info?.adId ?: "")
        AdManager.scenesGroupB.contains(info?.adId ?: "")
        AdManager.scenesGroupC.contains(info?.adId ?: "")
        AdManager.insertAdShowing = false
    }

    override fun onAdReward() {
    }
}

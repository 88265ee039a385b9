/*
 * Forwards an open ad's lifecycle events into AdManager state, event reports, trackers and an
 * optional OpenAdCallback. kind changes only the event names sent on show and failure, and the
 * order of steps on failure. Clicks and shows are reported against AdManager.currentSceneId, not
 * the ad's own id. A platform 4 click re-shows the ad in adHolder and sets clicked, which silences
 * later close callbacks. This class clears AdManager.openAdShowing on close and failure but never
 * sets it.
 */
package app.ads2

import ads.model.AdError
import adcore.AdTracker
import ads.listener.AdEventListener
import ads.model.AdInfoMeta
import ads.bidding.AbstractAdSession as AdInstance
import android.os.SystemClock
import app.report.EventReporter
import kotlin.jvm.internal.Ref
import util.JsonUtils

/**
 * [AdEventListener] used for the open (start) ad.
 *
 * It reports click, show and failure events, opens the ad held in [adHolder]
 * when a platform 4 ad is clicked and notifies the [callback] when the ad is
 * shown, closed or failed.
 *
 * @param kind 0 reports the "openins"/"openinsf" events, any other value
 *   reports "opens"/"opensf".
 */
class AdOpenListener(
    private val callback: OpenAdCallback?,
    private val adHolder: Ref.ObjectRef<*>,
    private val kind: Int,
) : AdEventListener {

    /**
     * Set only by a platform 4 re-show and never reset, so every later onAdClose skips the
     * callback.
     */
    private var clicked = false

    override fun onAdClose(info: AdInfoMeta?) {
        // Both branches do the same thing: they clear the showing flag and call onClose unless
        // clicked is set.
        when (kind) {
            0 -> {
                AdManager.openAdShowing = false
                if (!clicked) callback?.onClose()
            }
            else -> {
                AdManager.openAdShowing = false
                if (!clicked) callback?.onClose()
            }
        }
    }

    override fun onAdImpression(info: AdInfoMeta?) {
        when (kind) {
            0 -> if (info != null) JsonUtils.reportImpression(info)
            else -> if (info != null) JsonUtils.reportImpression(info)
        }
    }

    override fun onAdClick(info: AdInfoMeta?) {
        when (kind) {
            0 -> {
                AdManager.recordDailyInsertShow()
                // The argument is the current scene id from AdManager, not info.adId, so the click
                // is reported even when info is null.
                EventReporter.reportEventWithArg("Ad_open_click", AdManager.currentSceneId.toString())
                AdTracker.trackClick(EventReporter.trackers.openAd as AdTracker, AdManager.currentSceneId)
                SystemClock.elapsedRealtime()

                // As in the insert listener, the re-show needs platform 4 and a current activity,
                // and clicked is set before show() so the resulting close stays silent.
                if (info?.platformId == 4) {
                    val activity = AdManager.currentContext()
                    if (activity != null) {
                        clicked = true
                        (adHolder.element as AdInstance?)?.show(activity)
                    }
                }
            }
            else -> {
                AdManager.recordDailyInsertShow()
                EventReporter.reportEventWithArg("Ad_open_click", AdManager.currentSceneId.toString())
                AdTracker.trackClick(EventReporter.trackers.openAd as AdTracker, AdManager.currentSceneId)
                SystemClock.elapsedRealtime()

                if (info?.platformId == 4) {
                    val activity = AdManager.currentContext()
                    if (activity != null) {
                        clicked = true
                        (adHolder.element as AdInstance?)?.show(activity)
                    }
                }
            }
        }
    }

    override fun onAdShow(info: AdInfoMeta?) {
        when (kind) {
            0 -> {
                // Each open ad show, whatever the kind, stamps lastNativeAdTime.
                AdManager.lastNativeAdTime = SystemClock.elapsedRealtime()
                SystemClock.elapsedRealtime()
                AdManager.recordDailyOpenShow()
                // kind 0 reports "openins" with no argument before the scene-tagged show event.
                EventReporter.reportEvent("openins", null)
                EventReporter.reportEventWithArg("Ad_open_show", AdManager.currentSceneId.toString())
                AdTracker.trackShow(EventReporter.trackers.openAd as AdTracker, AdManager.currentSceneId)
                callback?.onShow()
            }
            else -> {
                AdManager.lastNativeAdTime = SystemClock.elapsedRealtime()
                SystemClock.elapsedRealtime()
                AdManager.recordDailyOpenShow()
                // Any other kind reports "opens" here; the rest of the branch matches kind 0.
                EventReporter.reportEvent("opens", null)
                EventReporter.reportEventWithArg("Ad_open_show", AdManager.currentSceneId.toString())
                AdTracker.trackShow(EventReporter.trackers.openAd as AdTracker, AdManager.currentSceneId)
                callback?.onShow()
            }
        }
    }

    override fun onAdFailed(info: AdInfoMeta?, error: AdError) {
        val errorMsg = error.message
        when (kind) {
            0 -> {
                // Payload example: platform 4 with message "timeout" gives
                // "subAdPlatform=4,errorMsg=timeout"; null info gives "subAdPlatform=null,...".
                EventReporter.reportEventWithArg(
                    "openinsf",
                    "subAdPlatform=" + (info?.platformId?.toString() ?: "null")
                        + ",errorMsg=" + errorMsg
                )
                AdManager.openAdShowing = false
                // A failure ends with onClose, not a separate failure callback, and unlike
                // onAdClose it ignores the clicked flag.
                callback?.onClose()
            }
            else -> {
                // In this branch the flag is cleared and the callback runs before the failure
                // report, the reverse of kind 0.
                AdManager.openAdShowing = false
                callback?.onClose()
                EventReporter.reportEventWithArg(
                    "opensf",
                    "subAdPlatform=" + (info?.platformId?.toString() ?: "null")
                        + ",errorMsg=" + errorMsg
                )
            }
        }
    }

    /**
     * Reward events are ignored for open ads.
     */
    override fun onAdReward() {
    }
}

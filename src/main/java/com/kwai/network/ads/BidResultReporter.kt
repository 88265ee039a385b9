/*
 * Reports the outcome of a bid for an interstitial ad: a win is sent as track action 1301 and a
 * loss as 1302. reportTrackEvent fires each non-empty tracking URL registered for that action
 * type. If no URL was sent, it reports an "alliance_ad_log_failed" error with the track id,
 * creative id and code.
 */
package com.kwai.network.ads

import android.text.TextUtils
import com.kwai.network.ads.loader.BidNotifier
import org.json.JSONObject

class BidResultReporter(val interstitialData: AdInfoHolder) : BidNotifier {
    override fun sendBidWin() {
        InterstitialLogger.instance.logDebug(interstitialData.trackId, "sendBidWin")
        reportTrackEvent(1301)
    }

    override fun sendBidLose() {
        InterstitialLogger.instance.logDebug(interstitialData.trackId, "sendBidLose")
        reportTrackEvent(1302)
    }

    fun reportTrackEvent(bidResult: Int) {
        val trackId = interstitialData.trackId
        val creativeId: Long? = interstitialData.knAdInfo.creativeId
        val adTrackInfo = interstitialData.knAdInfo.adTrackInfo
        val adTrackUrl = HashMap<String, String>()

        var needToast = true
        run toast@{
            adTrackInfo?.forEach {
                if (bidResult == it.actionType) {
                    it.adTrackUrl?.forEach { list ->
                        if (!TextUtils.isEmpty(list.url)) {
                            TrackUrlSender.send(TrackUrl(list.url), adTrackUrl)
                            needToast = false
                        }
                    }
                    // Only the first entry whose actionType matches is used; return@toast ends the
                    // whole search, so later entries with the same type are ignored, and a match
                    // with only empty URLs still leads to the error report.
                    return@toast
                }
            }
        }

        if (needToast) {
            val jsonObject = JSONObject().apply {
                put("track_id", trackId)
                put("creative_id", creativeId)
                put("msg", bidResult.toString())
            }
            (AdEventCenter.interstitialReporter as EventService).reportError("alliance_ad_log_failed", jsonObject)
        }
    }
}

/*
 * Reports an ad action: reads its type from the action's params, sends a parameter map with the
 * current play time to each non-empty tracking URL for that type, and logs a failure event when
 * nothing was sent.
 */
package com.kwai.network.ads

import android.text.TextUtils
import callback.AdPlayListener
import com.kwai.network.framework.adCommon.model.KNAdInfo
import org.json.JSONObject

class AdActionReporter(
        val adInfo: KNAdInfo?,
        val trackId: String?,
        val actionListener: AdPlayListener?,
        val playTimeInvoke: () -> Long) : ActionHandler<PlanDialogBinding> {

    override fun handleAction(action: PlanDialogBinding) {
        val actionType = ServiceProvider.parseActionType(action.params?.get("ACTION_TYPE"))
        // PLAY_TIME goes in first, so a PLAY_TIME in the action's params overwrites it; null
        // params send PLAY_TIME alone.
        val params = mutableMapOf<String, String>().apply {
            put("PLAY_TIME", playTimeInvoke().toString())
            putAll(action.params ?: return@apply)
        }
        // Notifies completion before reporting, whether or not the report succeeds.
        if (actionType == 23) {
            actionListener?.onAdPlayComplete()
        }
        val reportResult = reportEvent(actionType, params)
        // False means no track info matched or none had a URL.
        if (!reportResult) {
            val json = JSONObject().apply {
                put("track_id", trackId)
                put("creative_id", adInfo?.creativeId)
                put("msg", actionType.toString())
            }
            (AnalyticsHolder.analyticsSender as AnalyticsSender).send("alliance_ad_log_failed", json)
        }
    }

    // Sends the tracking urls of the first track info matching the action type.
    private fun reportEvent(actionType: Int, params: MutableMap<String, String>): Boolean {
        val trackInfo = adInfo?.adTrackInfo?.firstOrNull { it.actionType == actionType }
            ?: return false
        // Becomes true once any URL is merged; every non-empty URL gets the same params.
        var flag = false
        trackInfo.adTrackUrl?.forEach { urlInfo ->
            if (!TextUtils.isEmpty(urlInfo.url)) {
                JsonMerger.merge(TrackRequest(urlInfo.url), params)
                flag = true
            }
        }
        return flag
    }

}

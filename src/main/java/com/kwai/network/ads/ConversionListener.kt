/*
 * On a conversion event, notifies the reward listener of a click, asks ServiceProvider to open the
 * landing page from the action's url and deeplink, and reports "alliance_open_land_page_failed"
 * with the ids and links when that call returns non-null.
 */
package com.kwai.network.ads

import android.content.Context
import app.ads.reward.RewardListener
import org.json.JSONObject

class ConversionListener(
    val context: Context?,
    val trackId: String?,
    val creativeId: Long?,
    val loadAdListener: RewardListener?
) : OnConversionListener {
    override fun onConversionEvent(action: ConversionAction) {
        Logger.instance.logDebug(trackId, "onConversionEvent ${action.url} ${action.deeplink}")
        loadAdListener?.onAdClick()
        val linkData = ServiceProvider.openLandingPage(context, action.url, action.deeplink)
        // A null result from openLandingPage ends the handler with nothing reported; the click
        // callback has already fired either way.
        if (linkData != null) {
            val url = action.url
            val deeplink = action.deeplink
            val trackId = this.trackId
            val creativeId = this.creativeId
            val properties = JSONObject().apply {
                put("track_id", trackId)
                put("creative_id", creativeId)
                put("msg", trackId)
                put("url", url)
                put("deeplink", deeplink)
            }
            (AdEventCenter.reporter as EventService).reportError("alliance_open_land_page_failed", properties)
        }
    }
}

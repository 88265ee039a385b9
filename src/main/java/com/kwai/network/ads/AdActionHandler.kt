/*
 * Turns ad track actions into listener callbacks, an analytics event and a track report, stamping
 * each report with the current play time.
 */
package com.kwai.network.ads

import adreward.RewardAdListener
import com.kwai.network.framework.adCommon.model.KNAdInfo
import org.json.JSONObject

// 处理广告相关的行为
class AdActionHandler(
    private val adInfo: KNAdInfo?,
    private val trackId: String?,
    private val callback: RewardAdListener?,
    private val playTimeProvider: () -> Long
) : ActionHandler<AdTrackAction> {

    override fun handleAction(action: AdTrackAction) {
        // Action type 400 fires the reward callback and the earned event, 23 fires play-complete,
        // and every type is then reported.
        val trackAction = ServiceProvider.safeToInt(action.parameters?.get("ACTION_TYPE"))
        val actionParams = mutableMapOf<String, String>().apply {
            put("PLAY_TIME", playTimeProvider().toString())
            // Action parameters are added after PLAY_TIME, so a PLAY_TIME key in them replaces the
            // provider's value.
            action.parameters?.let { putAll(it) }
        }

        // 激励回调
        if (trackAction == 400) {
            callback?.onRewardEarned()
            val creativeId = adInfo?.creativeId
            val earnedParams = JSONObject()
            // Each id is put only when non-null.
            if (trackId != null) {
                earnedParams.put("track_id", trackId)
            }
            if (creativeId != null) {
                earnedParams.put("creative_id", creativeId)
            }
            (AnalyticsHub.tracker as AnalyticsTracker).track("alliance_ad_earned", earnedParams)
        }

        // 播放完成回调
        if (trackAction == 23) {
            callback?.onAdPlayComplete()
        }

        AdTrackReporter.reportTrack(trackId, adInfo?.creativeId, trackAction, adInfo?.adTrackInfo, actionParams)
    }
}

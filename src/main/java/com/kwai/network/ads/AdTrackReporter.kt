/*
 * Walks the track entries for one action type, building URL parameters from each non-empty
 * tracking URL and merging the extra parameters into them. When no URL is handled, it logs and
 * sends a failure event carrying the action type and any track and creative ids.
 */
package com.kwai.network.ads

import android.text.TextUtils
import com.kwai.network.framework.adCommon.model.AdTrackInfo
import org.json.JSONObject

object AdTrackReporter {
    fun reportTrack(
        trackId: String?,
        creativeId: Long?,
        actionType: Int,
        adTrackInfos: List<AdTrackInfo>?,
        paramsMap: Map<String, String>,
    ) {
        var isWorked = false
        if (adTrackInfos != null) {
            for (adTrackInfo in adTrackInfos) {
                if (actionType != adTrackInfo.actionType) {
                    continue
                }
                if (adTrackInfo.adTrackUrl != null) {
                    for (adTrackUrl in adTrackInfo.adTrackUrl!!) {
                        if (TextUtils.isEmpty(adTrackUrl.url)) {
                            continue
                        }
                        val trackUrlParams = TrackUrlParams(adTrackUrl.url)

                        // add extra track url params
                        JsonMerger.merge(trackUrlParams, paramsMap)
                        isWorked = true
                    }
                }
                // Only the first entry whose action type matches is used; later matches are
                // skipped even when that entry had no usable URL.
                break
            }
        }
        // Reached for a null list, no matching entry, or only empty URLs; e.g. action 2 with
        // entries for action 1 only sends msg "2".
        if (!isWorked) {
            Logger.log(trackId, "reportEvent working failed actionType = $actionType")
            val data = JSONObject()
            data.put("msg", actionType.toString())
            if (trackId != null) {
                data.put("track_id", trackId)
            }
            if (creativeId != null) {
                data.put("creative_id", creativeId)
            }
            (LogServiceHolder.sender as LogSender).send("alliance_ad_log_failed", data)
        }
    }
}

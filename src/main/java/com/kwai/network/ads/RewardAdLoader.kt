/*
 * Loads one reward ad per loader. loadAd() assigns a track id, reports the start through the
 * config listener and an event, then dispatches the request with fallback to the success and
 * failure callbacks. release() only logs the stored session's request id.
 */
package com.kwai.network.ads

import org.json.JSONObject

class RewardAdLoader(val adConfig: AdConfig) : AdLoader {

    var trackId: String? = null

    var rewardAd: RewardAd? = null

    override fun loadAd(request: BaseAdRequest) {
        val adRequest = request as AdRequest
        // A set trackId means this loader has already loaded, so any second call fails with
        // REQUEST_TIMES_ERROR.
        if (!trackId.isNullOrEmpty()) {
            Logger.logInfo(trackId, ErrorType.REQUEST_TIMES_ERROR.message)
            adConfig.listener.onAdLoadFailed(trackId, ErrorType.REQUEST_TIMES_ERROR)
            return
        }

        trackId = AdIdGenerator.generateId(adRequest.placementId)
        adConfig.listener.onAdLoadStart(trackId)

        adRequest.extParams[adRequest.hashCode().toString()] = trackId ?: ""
        Logger.logDebug(trackId, "reward start loadAd")

        val params = JSONObject()
        trackId?.let { params.put("track_id", it) }
        AdEventCenter.sender.send("alliance_request_start", params)

        val successCallback = SuccessCallback(this@RewardAdLoader, adRequest)

        val failedCallback = FailedCallback(this@RewardAdLoader)

        AdRequestDispatcher.dispatch(
            AdRequestDispatcher.withFallback(
                AdRequestDispatcher.createTask(
                    adRequest
                ), ad = adRequest, true, callback = failedCallback
            ), successCallback, failedCallback
        )
    }

    override fun release() {
        // When rewardAd is null its hashCode() is 0, so the lookup key is "0".
        val adSession =
            CacheStore.get(rewardAd.hashCode().toString(), RewardAdSession::class.java)
        Logger.logDebug(adSession?.adRequestId, "release rewardAd")
    }
}

/*
 * Starts one interstitial ad request per loader. It assigns a fresh track id, tells the listener,
 * stores the id in the request for AdInfoHolder, reports a start event and hands the request to
 * AdRequestDispatcher with success and failure callbacks.
 */
package com.kwai.network.ads

import org.json.JSONObject

/**
 * 插屏广告加载器
 * @param adConfig 广告配置
 */
class InterstitialAdLoader(adConfig: Interstitial.Config) : LoaderApi.AdLoader<Interstitial.Request> {
    @JvmField
    var trackId: String? = null
    @JvmField
    var adResult: Interstitial.Ad? = null
    @JvmField
    val adConfig: Interstitial.Config

    init {
        this.adConfig = adConfig
    }

    override fun loadAd(adRequest: Interstitial.Request) {
        val trackId = trackId

        // A non-empty track id means this loader already started a load. The call is rejected
        // through the listener with the existing id, and no request is sent.
        if (trackId?.isNotEmpty() == true) {
            InterstitialLogger.logger.logInfo(this.trackId, "loadAd error:" + AdErrors.ErrorType.REQUEST_TIMES_ERROR.message)
            adConfig.adListener.onAdLoadFailed(this.trackId, AdErrors.ErrorType.REQUEST_TIMES_ERROR)
            return
        }
        val generateTrackId = AdIdGenerator.instance.generateTrackId(adRequest.placementId)
        this.trackId = generateTrackId
        adConfig.adListener.onAdLoadStart(generateTrackId)
        // The key is the request's hashCode as a decimal string, which AdInfoHolder reads back.
        // The request's hash must therefore stay the same until the holder is built.
        adRequest.extParams.put(adRequest.hashCode().toString(), this.trackId ?: "")

        InterstitialLogger.logger.logDebug(this.trackId, "interstitial start loadAd")
        val requestStartEvent = JSONObject()
        requestStartEvent.put("track_id", this.trackId)
        (AdEventCenter.reporter as EventReporter).report("alliance_request_start", requestStartEvent)

        val successCallback = InterstitialSuccessCallback(this, adRequest)
        val failedCallback = InterstitialFailedCallback(this)
        AdRequestDispatcher.instance.sendRequest(
            AdRequestDispatcher.instance.buildRequestParams(
                AdRequestDispatcher.instance.getAdRequestToken(adRequest),
                adRequest, false, failedCallback
            ), successCallback, failedCallback
        )
    }

    override fun release() {
        // If adResult is null, Kotlin's nullable hashCode gives 0, so the removed key is "0".
        CacheStore.remove(adResult.hashCode().toString(), AdInfoHolder::class.java)
    }
}

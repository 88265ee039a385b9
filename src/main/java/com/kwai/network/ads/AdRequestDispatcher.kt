/*
 * Turns a BidRequest into a signed ad request, sends it, and converts the reply into one ad or an
 * error. buildRequestParams fills an Impression and a DefaultSignedRequest. sendRequest queues
 * that request with the service from ServiceManager. AdLoadCallback passes the first ad to the
 * data callback, or reports an ErrorType.
 */
package com.kwai.network.ads

import android.text.TextUtils
import com.kuaishou.commercial.utility.ioc.ServiceManager
import com.kwai.network.ads.error.ErrorType
import ad.BidRequest
import com.kwai.network.framework.adCommon.model.KNAdInfo
import com.kwai.network.framework.adCommon.model.KNData
import com.kwai.network.framework.adRequest.info.Impression

object AdRequestDispatcher {

    /**
     * The token is looked up in bidParams under the request's own hashCode as a decimal string; a
     * missing entry yields an empty string.
     */
    fun getAdRequestToken(adRequest: BidRequest): String {
        return adRequest.bidParams[adRequest.hashCode().toString()].orEmpty()
    }

    fun sendRequest(
        params: ActivitySwitchTabBinding.Request?,
        callback: DataCallback<KNAdInfo>,
        errCallback: (ErrorType) -> Unit
    ) {
        // A null request, as buildRequestParams returns on a bad floor, is dropped with no
        // callback, and so is any request when the service lookup returns null.
        if (params != null) {
            ServiceManager.get(ActivitySwitchTabBinding::class.java)
                ?.enqueue(params, AdLoadCallback(callback, errCallback))
        }
    }

    fun buildRequestParams(
        trackId: String,
        adRequest: BidRequest,
        isRewardedVideo: Boolean,
        errCallback: (ErrorType) -> Unit
    ): ActivitySwitchTabBinding.Request? {
        val impression = Impression().apply {
            adUnitId = adRequest.adUnitId
            // Empty currency or floor strings are skipped, so those fields are not set here.
            adRequest.bidParams["bidfloorcur"]?.takeIf { it.isNotEmpty() }?.also {
                bidFloorCur = it
            }
            adRequest.bidParams["bidfloor"]?.takeIf { it.isNotEmpty() }?.also {
                kotlin.runCatching {
                    bidFloor = it.toDouble()
                }.onFailure {
                    // A floor such as "1.5" becomes 1.5, but "abc" reports BID_FLOOR_ERROR, and
                    // the return null leaves buildRequestParams itself, so no request is built.
                    bidFloor = 0.0
                    errCallback.invoke(ErrorType.BID_FLOOR_ERROR)
                    return null
                }
            }
        }
        val bodyMap = buildMap<String, Any?> {
            putAll(ParamsHelper.buildCommonParams(listOf(impression), trackId, adRequest))
            // Put after the common params, so this value replaces any adType key they contain.
            put("adType", if (isRewardedVideo) "KN_REWARD_VIDEO" else "KN_INTERSTITIAL")
        }
        val request: SignedRequest = DefaultSignedRequest()
        request.paramsKeys = ParamsKeys.instance
        for ((key, value) in bodyMap) {
            // Entries with an empty key are dropped; null values are passed on.
            if (!TextUtils.isEmpty(key)) {
                request.params.put(key, value)
            }
        }
        return request
    }

    private class AdLoadCallback(
        private val dataCallback: DataCallback<KNAdInfo>,
        private val errCallback: (errorType: ErrorType) -> Unit
    ) : ActivitySwitchTabBinding.RequestCallback<KNData>(KNData::class.java) {

        override fun onSuccess(
            params: ActivitySwitchTabBinding.Request?,
            result: KNData?,
            httpResponse: ActivitySwitchTabBinding.Http.Response
        ) {
            handleResponse(result, httpResponse)
        }

        override fun onFailure(
            params: ActivitySwitchTabBinding.Request?,
            error: Exception?,
            httpResponse: ActivitySwitchTabBinding.Http.Response
        ) {
            // The reported error comes from the HTTP code and message alone.
            LogUtils.log("InterstitialRewardAdNet", "onFailure httpResponse:${httpResponse.code} ${httpResponse.message}")
            errCallback.invoke(
                ErrorCodeMapper.mapError(
                    httpResponse.code,
                    httpResponse.message
                )
            )
        }


        private fun handleResponse(
            response: KNData?,
            httpResponse: ActivitySwitchTabBinding.Http.Response
        ) {
            val data = response?.adInfoList
            // Only the first ad is used; a null reply, a null list or an empty list all end in
            // NO_FILL.
            val kNAdInfo = if (data != null) data.firstOrNull() as KNAdInfo? else null
            if (kNAdInfo != null) {
                // The campaign, unit, creative and source ids are recorded before the data
                // callback fires.
                ServiceManager.get(AdEventService::class.java)
                    ?.record(kNAdInfo, "knAdInfo") {
                        it.put("campaignId", kNAdInfo.campaignId)
                        it.put("unitId", kNAdInfo.unitId)
                        it.put("creativeId", kNAdInfo.creativeId)
                        it.put("sourceType", kNAdInfo.sourceType)
                    }
                dataCallback.onResult(kNAdInfo)
            } else {
                errCallback.invoke(ErrorType.NO_FILL)
            }
        }
    }
}

/*
 * Bridges the HTTP response to a SwitchModelListener: a non-null model is forwarded before
 * logging, while failures and null responses are only logged.
 */
package com.kwai.network.ads

import com.kwai.network.library.switchconfig.model.AllianceSwitchModel

/**
 * 开关数据回调
 */
class SwitchDataCallback(
    private val listener: SwitchModelListener,
    clazz: Class<*>
) : HttpService.ResponseCallback<AllianceSwitchModel?>(clazz) {
    /**
     * No retry or listener call happens on failure, so stored switches stay as they were.
     */
    override fun onFailure(
        httpRequest: HttpService.Request?,
        e: Exception?,
        httpResponse: HttpService.Exchange.Response
    ) {
        HostLog.info("SwitchDataFetcher", "onFailure httpResponse:$httpResponse")
    }

    override fun onResponse(
        httpRequest: HttpService.Request?,
        response: AllianceSwitchModel?,
        httpResponse: HttpService.Exchange.Response
    ) {
        response?.let {
            listener.onSwitchModel(it)
        }
        HostLog.info("SwitchDataFetcher", "onResponse response:$response")
    }
}

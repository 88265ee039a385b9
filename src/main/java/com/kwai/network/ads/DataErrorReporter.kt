/*
 * Builds and sends data-error events. The rule map is read from the remote rule manager singleton
 * when the reporter is constructed.
 */
package com.kwai.network.ads

import com.kwai.network.library.datamonitor.bean.DataCheckRuleMap
import org.json.JSONObject

class DataErrorReporter(val data: Any?, val dataTypeKey: String, val callback: ((JSONObject) -> Unit)?) {
    val ruleMap: DataCheckRuleMap = DataCheckRemoteRuleManager.instance.getRuleMap()

    fun reportError(eventId: String, originData: JSONObject?, errorData: JSONObject?) {
        // The callback fills the fresh object first, then originData is merged in. data_type and
        // data_error are put last, so they replace any keys with the same name.
        val jsonObject = JSONObject()
        callback?.invoke(jsonObject)
        JsonMerger.merge(jsonObject, originData)
        jsonObject.put("data_type", dataTypeKey)
        jsonObject.put("data_error", errorData)
        HostLog.log("AdDataMonitor", "onErrorDetected eventId:$eventId, message:$jsonObject")
        AdEventCenter.eventReporter.reportEvent(eventId, jsonObject)
    }
}

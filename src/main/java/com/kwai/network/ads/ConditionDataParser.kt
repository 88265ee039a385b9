/*
 * Runs monitoring rules against data. parseData splits a collection into one verify call per item
 * and stores the non-empty results under "Object<index>" keys. verify passes each rule of a
 * CheckPointRuleMap through sampling gates, runs its script, reports matches through the callback,
 * and merges the per-rule results into one JSONObject. The constructor's rules map and callback
 * are handed to every ScriptEvaluator that runs a rule script.
 */
package com.kwai.network.ads

import com.kwai.network.library.datamonitor.bean.CheckPointRuleMap
import org.json.JSONObject
import java.util.HashMap

class ConditionDataParser(
    val callback: ((String, JSONObject?, JSONObject) -> Unit)?,
    val rules: HashMap<String, CheckPointRuleMap>?
) {

    /**
     * Null data gives an empty JSONObject. A Collection gives one keyed entry per item whose
     * result is non-empty, and any other data gives a single verify result.
     */
    fun parseData(
        data: Any?,
        ruleMap: CheckPointRuleMap,
        callbackData: JSONObject? = null
    ): JSONObject {
        return when (data) {
            null -> JSONObject()
            is Collection<*> -> {
                val resultList = mutableListOf<JSONObject?>()
                data.forEach { item ->
                    HostLog.log(
                        "ConditionDataParser",
                        "start parseDataObject data:$item"
                    )
                    val result = verify(item, ruleMap, callbackData)
                    resultList.add(result)
                    HostLog.log(
                        "ConditionDataParser",
                        "end parseDataObject data:$item"
                    )
                }
                toJsonObjects(resultList)

            }
            else -> {
                verify(data, ruleMap, callbackData)
            }
        }
    }

    /**
     * Compares segment by segment and pads the shorter list with 0, so "1.2" vs "1.2.0" is 0 and
     * "1.10" vs "1.9" is 1. An empty argument returns 1 without comparing.
     */
    fun compareVersion(version1: String, version2: String): Int {
        if (version1.isEmpty() || version2.isEmpty()) {
            return 1
        }
        val vals1 = version1.split(".")
        val vals2 = version2.split(".")
        val length = maxOf(vals1.size, vals2.size) - 1
        var i = 0
        while (i <= length) {
            val value1 =
                if (i < vals1.size) NumberParser.toInt(vals1[i]) else 0
            val value2 = if (i < vals2.size) NumberParser.toInt(vals2[i]) else 0
            if (value1 != value2) {
                return if (value1 > value2) 1 else -1
            }
            i++
        }
        return 0
    }

    /**
     * Keys keep each result's original index, so dropped null or empty results leave gaps: [{a},
     * null, {b}] gives Object0 and Object2.
     */
    fun toJsonObjects(list: List<JSONObject?>): JSONObject {
        val data = JSONObject()
        list.forEachIndexed { index, jsonObject ->
            if (jsonObject?.isNotEmpty() == true) {
                data.put("Object$index", jsonObject)
            }
        }
        return data
    }

    fun verify(
        data: Any?,
        ruleMap: CheckPointRuleMap,
        callbackData: JSONObject?
    ): JSONObject {
        if (data == null) {
            return JSONObject()
        }
        val list = mutableListOf<JSONObject?>()
        ruleMap.rules?.forEach { (name, rule) ->
            val message =
                if (ruleMap.dataScript.isNotEmpty()) ScriptEvaluator(
                    data, null, null
                ).evaluate(ruleMap.dataScript).value.apply {
                    remove("script")
                    JsonMerger.merge(this, callbackData)
                } else callbackData
            HostLog.log("ConditionDataParser", "start verify:$data, script:${rule.script}")
            val errorMessage: String? = run {
                // nextFloat lies in [0, 1), so a sampleRate of 1.0 always passes, while 0.2 lets
                // the rule run only when the draw is at most 0.2, about one call in five.
                val random = DataMonitorSampler.random.nextFloat()
                if (random > rule.sampleRate) {
                    return@run "$name not hit data monitor"
                }
                rule.versionRule?.let {
                    if (compareVersion("", it.minVersion) < 0 || compareVersion(it.maxVersion, "") < 0) {
                        return@run "$name not in version control"
                    }
                }
                null
            }

            val result = if (errorMessage != null) {
                HostLog.log("ConditionDataParser", errorMessage)
                null
            } else {
                val start = System.currentTimeMillis()
                // A rule matches only when its script result is not a Failure and the rule is not
                // disabled. use_time is the elapsed milliseconds as a string.
                val scriptResult = ScriptEvaluator(data, rules, callback).evaluate(
                    rule.script
                )
                if (scriptResult !is ScriptResult.Failure && !rule.disabled) {
                    val scriptResponse = JSONObject().apply {
                        put("use_time", (System.currentTimeMillis() - start).toString())
                        put("script_value", scriptResult.value)
                    }
                    HostLog.log(
                        "ConditionDataParser",
                        "end verify Match:$scriptResponse"
                    )
                    // The callback receives the rule name, the context built above and the
                    // response before the result is recorded.
                    callback?.invoke(name, message, scriptResponse)
                    JSONObject().apply { put(name, scriptResponse) }
                } else {
                    HostLog.log("ConditionDataParser", "end verify MisMatch")
                    null
                }
            }
            list.add(result)
        }
        HostLog.log("ConditionDataParser", "start mergeResult")
        // Null entries from skipped or mismatched rules are dropped, and each match, keyed by its
        // rule name, is merged into one object.
        val mergeResult = JSONObject()
        list.forEach {
            it?.apply { JsonMerger.merge(mergeResult, it) }
        }
        HostLog.log("ConditionDataParser", "end mergeResult :" + mergeResult)
        return mergeResult
    }

}

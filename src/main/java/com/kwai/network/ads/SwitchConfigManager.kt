/*
 * Fetches switch configuration over HTTP and stores it in preferences. scheduleRefresh posts
 * refresh after a configured delay, and refresh enqueues the request with a SwitchDataCallback.
 * That callback's listener hands the model to onConfigReceived, which runs writeAllToSp on an
 * executor. writeAllToSp stores one JSON entry per biz plus a list of the stored biz names.
 */
package com.kwai.network.ads

import android.text.TextUtils
import androidx.annotation.WorkerThread
import com.kuaishou.commercial.utility.ioc.ServiceManager
import com.kwai.network.library.switchconfig.model.AllianceSwitchModel
import org.json.JSONArray
import org.json.JSONObject

/**
 * 开关配置：从网络拉取开关数据，并写入sp
 */
object SwitchConfigManager {
    private var switchItems: MutableMap<String, AllianceSwitchModel.SwitchItemModel?> = HashMap()

    /**
     * 刷新
     */
    fun refresh() {
        sendRequest()
    }

    private fun sendRequest() {
        val s = SwitchDataFetcher()
        val dataCallback = SwitchModelListener { onConfigReceived(it) }
        HostLog.info("SwitchDataFetcher", "sendRequest")
        val checkSwitchRequest = s.buildRequest()
        // If no HttpService is registered, the request is not sent and nothing is logged about it.
        val requestService = ServiceManager.get(
            HttpService::class.java
        )
        requestService?.enqueue(checkSwitchRequest, SwitchDataCallback(dataCallback, AllianceSwitchModel::class.java))
    }

    @JvmStatic
    fun writeAllToSp(allianceSwitchModel: AllianceSwitchModel?) {
        HostLog.info("AllianceSwitchConfigManager", "writeAllToSP")
        // A null model or item list leaves stored values untouched.
        if (allianceSwitchModel == null || allianceSwitchModel.itemWraps == null) {
            HostLog.info("AllianceSwitchConfigManager", "allianceSwitchModel is empty")
            return
        }

        val bizList = ArrayList<String>()
        for (itemWrap in allianceSwitchModel.itemWraps!!) {
            // Items with a null wrap or empty biz are skipped and logged, e.g. biz "x", null, ""
            // yields only "x". A repeated biz overwrites its entry but appears twice in the list.
            if (itemWrap != null && !TextUtils.isEmpty(itemWrap.biz)) {
                val switchItem = JSONObject()
                ServiceProvider.putJson(switchItem, "biz", itemWrap.biz)
                ServiceProvider.putJson(switchItem, "values", itemWrap.values)
                val value = switchItem.toString()
                bizList.add(itemWrap.biz!!)
                // Without a context nothing is written, though names are still collected.
                if (ServiceManager.getContext() != null) {
                    SpStore.putString(
                        "alliance_sp_switch",
                        itemWrap.biz!!,
                        value,
                        false
                    )
                }
            } else {
                HostLog.warn("AllianceSwitchConfigManager", "saveAll: itemWrap为空，或者biz为空")
            }
        }
        val bizArray = JSONArray()
        for (biz in bizList) {
            bizArray.put(biz)
        }
        if (ServiceManager.getContext() != null) {
            // Written after all entries, this list names every biz stored in this pass.
            SpStore.putString(
                "alliance_sp_switch",
                "key_alliance_sp_switch_biz",
                bizArray.toString(),
                false
            )
        }
    }

    @WorkerThread
    @Synchronized
    fun onConfigReceived(model: AllianceSwitchModel?) {
        // The write is handed to the executor, so the lock covers only the hand-off, not the
        // storage.
        ServiceProvider.execute(Runnable { writeAllToSp(model) })
    }

    fun scheduleRefresh() {
        HostLog.info("AllianceSwitchConfigManager", "refreshFromNetWork")
        val r = Runnable { refresh() }
        val switchUpdateDelayTime = ServiceManager.get(ConfigService::class.java)
            ?.getLong(ConfigKey.SWITCH_UPDATE_DELAY_TIME, 5000L)
        HostLog.info("SwitchKeyHelper", "getSwitchUpdateDelayTime:$switchUpdateDelayTime")
        // Falls back to 5000 when ConfigService is absent; if TaskScheduler is absent no refresh
        // is posted.
        val delayTime = switchUpdateDelayTime ?: 5000L
        ServiceManager.get(TaskScheduler::class.java)?.postDelayed(r, delayTime)
    }
}

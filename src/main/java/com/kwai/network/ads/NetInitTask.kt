/*
 * An init task that starts network IDC configuration at most once on a background runnable and
 * registers DefaultNetworkService as the NetworkService.
 */
package com.kwai.network.ads

import android.content.Context
import com.kuaishou.commercial.utility.ioc.ServiceManager

@TaskScope(SdkModes.Priority.MAX, SdkModes.Priority.SAFE)
open class NetInitTask : BaseInitTask() {

    override fun getVersion(): Int {
        return 1002004
    }

    override fun getFailMessage(t: Throwable?): String {
        return StringBuilder().append("网络库始化失败。t = ").append(t?.toString() ?: "").toString()
    }

    override fun initialize(context: Context) {
        HostLog.log("NetIdcManager", "initNetIdcConfig initializeCompleted = " + NetIdcManager.initializeCompleted + " isInitializing = " + NetIdcManager.isInitializing)
        // Both flags are checked, so a call made during or after initialization starts no second
        // runnable. isInitializing is set before the async start, so the guard holds at once.
        if (!NetIdcManager.initializeCompleted && !NetIdcManager.isInitializing) {
            NetIdcManager.isInitializing = true
            NetIdcManager.appContext = context.applicationContext
            ServiceProvider.runAsync(NetIdcInitRunnable(context))
        }
        // Runs on every call, outside the guard above.
        ServiceManager.register(NetworkService::class.java, DefaultNetworkService())
    }

    override fun getName(): String {
        return ("NetInitTask")
    }
}

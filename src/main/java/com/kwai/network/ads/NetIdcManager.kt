/*
 * Keeps, per host type, a host list in hostMapping and the host in use in currentUsingHostMap.
 * resolveHost prefers the in-use host, falling back to the URL's own host. setUsingHost records a
 * switch and schedules HostSnapshotSaver, which writes the whole in-use map to SharedPreferences
 * as JSON. tryBackToMainHost probes the first listed host and switches back when it answers.
 * applicationContext must be set before any save runs.
 */
package com.kwai.network.ads

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.kuaishou.commercial.utility.ioc.ServiceManager
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random
import org.json.JSONObject

object NetIdcManager {

    /**
     * Volatile so a write on one thread is seen by isReady on others.
     */
    @Volatile
    @JvmField
    var ready: Boolean = false

    @JvmField
    var switchOn: Boolean = false

    lateinit var applicationContext: Context

    /**
     * Null until isNetIdcEnabled first reads the switch; the answer is then cached.
     */
    @JvmField
    var idcEnabled: Boolean? = null

    val probeResults: Map<String, HostRecord> by lazy {
        LinkedHashMap<String, HostRecord>()
    }

    val flagMap: MutableMap<String, AtomicBoolean> by lazy {
        LinkedHashMap<String, AtomicBoolean>()
    }

    val currentUsingHostMap: ConcurrentHashMap<String, String> by lazy {
        ConcurrentHashMap<String, String>()
    }

    val hostMapping: MutableMap<String, List<String>> by lazy {
        LinkedHashMap<String, List<String>>()
    }

    val timeIdGenerator: Random by lazy {
        Random(System.currentTimeMillis())
    }

    init {
        flagMap["api"] = AtomicBoolean(false)
    }

    object HostSnapshotSaver : Runnable {
        override fun run() {
            // Reading the lateinit context throws if it was never assigned; an empty map writes
            // nothing, leaving any earlier snapshot.
            val appContext = applicationContext
            val hostMap: Map<String, String> = currentUsingHostMap
            if (hostMap.isNotEmpty()) {
                val editor = appContext.getSharedPreferences("net_idc_file_name", Context.MODE_PRIVATE).edit()
                editor.putString("net_idc_key_current_using", JSONObject(hostMap).toString())
                editor.apply()
            }
        }
    }

    fun getFirstHost(hostType: String): String {
        val hosts: List<String>? = hostMapping[hostType]
        // An empty string when the type has no list or an empty one.
        return if (hosts != null && !hosts.isEmpty()) hosts[0] else ""
    }

    /**
     * Parse errors give null, as does a URL without a host.
     */
    fun resolveHost(hostType: String, originalUrl: String): String? {
        try {
            val usingHost: String? = currentUsingHostMap[hostType]
            if (usingHost != null && usingHost.isNotEmpty()) {
                return usingHost
            }
            val uri: Uri = Uri.parse(originalUrl)
            return uri.host
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Synchronized so concurrent switches are recorded and scheduled one at a time; the save runs
     * later via ServiceProvider.execute.
     */
    @Synchronized
    fun setUsingHost(hostType: String, host: String) {
        currentUsingHostMap[hostType] = host
        ServiceProvider.execute(HostSnapshotSaver)
    }

    fun isNetIdcEnabled(): Boolean {
        if (idcEnabled == null) {
            val service: SwitchService? = ServiceManager.get(SwitchService::class.java)
            // Defaults to true when no SwitchService is registered.
            idcEnabled = if (service != null) service.getBoolean(SwitchKey.SWITCH_ENABLE_FEATURE_NET_IDC, true) else true
        }
        return idcEnabled!!
    }

    fun tryBackToMainHost(hostType: String): Boolean {
        val mainHost: String = getFirstHost(hostType)
        var usingHost: String? = currentUsingHostMap[hostType]
        if (usingHost == null) usingHost = ""
        val isUsingMainHost: Boolean = TextUtils.equals(usingHost, mainHost)
        val pingSuccess: Boolean
        // Probes only when a main host exists and differs from the in-use host; isReachable may
        // block up to 3000 ms, and a failed probe leaves the in-use host unchanged.
        if (mainHost.length > 0 && !isUsingMainHost) {
            pingSuccess = try {
                InetAddress.getByName(mainHost).isReachable(3000)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            if (pingSuccess) {
                setUsingHost(hostType, mainHost)
            }
        } else {
            pingSuccess = false
        }
        HostLog.log("NetIdcManager", "tryBack2MainHost hostType = $hostType usingHost = $usingHost mainHost = $mainHost pingSuccess = $pingSuccess")
        // True when already on the main host or just switched back to it.
        return pingSuccess || isUsingMainHost
    }

    fun isReady(): Boolean {
        // An unassigned context makes this false without throwing.
        return ready && this::applicationContext.isInitialized && !hostMapping.isEmpty() && !currentUsingHostMap.isEmpty()
    }
}

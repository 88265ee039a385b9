/*
 * Sends the SDK's analytics events to Android's log and, when the service manager has an
 * EventService registered, on to that service. AdAnalytics implements all four reporting
 * interfaces, and each of its five methods funnels into one emit step that logs first and then
 * forwards. Every holder object hands out that same singleton. The logger objects differ mainly in
 * their tags and helper methods. NetIdcInitRunnable restores saved host choices into
 * NetIdcManager's shared map and flags, and it always clears the initializing flag.
 */
package com.kwai.network.ads

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger

interface EventService {
    fun reportEvent(name: String, properties: Any?)
    fun reportError(name: String, properties: Any?)
}

interface EventReporter {
    fun report(name: String, properties: JSONObject)
}

interface AnalyticsSender {
    fun send(name: String, properties: JSONObject)
}

typealias LogSender = AnalyticsSender

interface AnalyticsTracker {
    fun track(name: String, properties: JSONObject)
}

/**
 * The SDK's analytics events. There is no SDK log server here: each event goes to the log, and to
 * the EventService the host registered, if any.
 */
object AdAnalytics : EventService, EventReporter, AnalyticsSender, AnalyticsTracker {
    /**
     * Logs before the lookup, so an event is still recorded when no sink is registered. In that
     * case the lookup yields null and the method returns after logging. The error flag alone picks
     * reportError over reportEvent.
     */
    private fun emit(name: String, properties: Any?, error: Boolean) {
        HostLog.info("AdEvent", "$name $properties")
        val sink = com.kuaishou.commercial.utility.ioc.ServiceManager.get(EventService::class.java) ?: return
        if (error) sink.reportError(name, properties) else sink.reportEvent(name, properties)
    }

    override fun reportEvent(name: String, properties: Any?) = emit(name, properties, false)
    override fun reportError(name: String, properties: Any?) = emit(name, properties, true)
    /**
     * report, send and track take a JSONObject, but the sink receives it as the same untyped
     * properties that reportEvent passes.
     */
    override fun report(name: String, properties: JSONObject) = emit(name, properties, false)
    override fun send(name: String, properties: JSONObject) = emit(name, properties, false)
    override fun track(name: String, properties: JSONObject) = emit(name, properties, false)
}

object AdEventCenter {
    /**
     * Each holder field is the AdAnalytics singleton. The fields typed as Any make callers cast to
     * the interface they need.
     */
    @JvmField val reporter: Any = AdAnalytics
    @JvmField val interstitialReporter: Any = AdAnalytics
    @JvmField val sender: AnalyticsSender = AdAnalytics
    @JvmField val eventReporter: EventService = AdAnalytics
}

object AnalyticsHolder {
    @JvmField val analyticsSender: Any = AdAnalytics
}

object AnalyticsHub {
    @JvmField val tracker: Any = AdAnalytics
}

object LogServiceHolder {
    @JvmField val sender: Any = AdAnalytics
}

/** Reward ad log. */
object Logger : AbstractLogger() {
    /**
     * Returns the object itself, for callers that reach the logger through an instance property.
     */
    val instance: Logger get() = this
    override fun getTag() = "KwaiReward"
    fun log(trackId: String?, message: String?) = logInfo(trackId, message)
}

object InterstitialLogger : AbstractLogger() {
    val logger: InterstitialLogger get() = this
    val instance: InterstitialLogger get() = this
    override fun getTag() = "KwaiInterstitial"
}

object InterstitialLog : AbstractLogger() {
    val logger: InterstitialLog get() = this
    override fun getTag() = "KwaiInterstitialShow"
    /**
     * Prefixes the message with "failure: " before logging it under the ad id.
     */
    fun logFailure(adId: String?, message: String?) = logInfo(adId, "failure: $message")
    fun logEvent(adId: String?, event: String) = logDebug(adId, event)
}

/** A suffix that keeps track ids apart within one process. */
object IdSuffix {
    private val counter = AtomicInteger()
    /**
     * Counts up from 1 atomically, so concurrent callers in one process get distinct values until
     * the Int wraps.
     */
    fun get(): Int = counter.incrementAndGet()
}

val AdIdGenerator.instance: AdIdGenerator get() = this
fun AdIdGenerator.generateId(adUnitId: String?) = generateTrackId(adUnitId)

val kotlin.random.Random.value: kotlin.random.Random get() = this

/** Video preloading is on unless the switch service turns it off. */
object VideoCacheSwitch {
    /**
     * Falls back to true when no SwitchService is registered. true is also the default passed to
     * getBoolean.
     */
    fun isEnabled(): Boolean =
        com.kuaishou.commercial.utility.ioc.ServiceManager.get(SwitchService::class.java)
            ?.getBoolean("enableVideoCache", true) ?: true
}

/** Loads the host choices NetIdcManager saved last time, then marks it ready. */
class NetIdcInitRunnable(private val context: Context) : Runnable {
    override fun run() {
        try {
            val prefs: SharedPreferences = context.getSharedPreferences("net_idc_file_name", Context.MODE_PRIVATE)
            val saved = prefs.getString("net_idc_key_current_using", null)
            // A missing or empty saved value leaves the host map untouched, but the manager is
            // still marked ready.
            if (!saved.isNullOrEmpty()) {
                // Malformed JSON throws here, and the catch below logs it. In that case neither
                // ready flag is set. Entries copied before a later failure stay in the map.
                val json = JSONObject(saved)
                for (key in json.keys()) NetIdcManager.currentUsingHostMap[key] = json.getString(key)
            }
            NetIdcManager.ready = true
            NetIdcManager.initializeCompleted = true
        } catch (e: Exception) {
            HostLog.error("NetIdcManager", "init failed", e)
        } finally {
            // Runs on success and failure alike, so the initializing flag never stays set.
            NetIdcManager.isInitializing = false
        }
    }
}

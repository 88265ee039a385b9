package com.kwai.network.ads

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import com.kuaishou.commercial.utility.ioc.ServiceManager
import com.kwai.network.library.switchconfig.model.AllianceSwitchModel
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** The app id and token the SDK was started with. */
class SdkConfig {
    @JvmField var appId: String? = null
    @JvmField var token: String? = null
}

/** Decoded RIAID (render instructions) payload of an ad. */
class RiaidInfo(@JvmField val data: ByteArray)

/** Shared helpers of the SDK: config, background work, JSON and parsing. */
object ServiceProvider {
    @JvmField var sdkConfig = SdkConfig()

    private val executor: ExecutorService = Executors.newCachedThreadPool()

    fun execute(r: Runnable) = executor.execute(r)

    fun runAsync(r: Runnable) = executor.execute(r)

    fun putJson(json: JSONObject, key: String, value: Any?) {
        try {
            json.put(key, value)
        } catch (e: JSONException) {
            HostLog.error("ServiceProvider", "putJson $key", e)
        }
    }

    fun safeToInt(s: String?): Int = s?.trim()?.toIntOrNull() ?: 0

    fun parseActionType(s: String?): Int = safeToInt(s)

    fun createTag(name: String) = "KwaiAd_$name"

    fun videoCacheDir(context: Context) = File(context.cacheDir, "ksad-video").apply { mkdirs() }

    fun parseRiaid(base64: String?): RiaidInfo? =
        if (base64.isNullOrEmpty()) null else runCatching { RiaidInfo(Base64.decode(base64, Base64.DEFAULT)) }.getOrNull()

    /** An ad of the given kind can show when its resource is present. */
    fun isAvailable(kind: String, adResource: Any?): Boolean = adResource != null

    /** Opens the deeplink, else the url; returns the error text when neither opened, null when one did. */
    fun openLandingPage(context: Context?, url: String?, deeplink: String?): String? {
        if (context == null) return "no context"
        for (link in listOf(deeplink, url)) {
            if (link.isNullOrEmpty()) continue
            val opened = runCatching {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }.isSuccess
            if (opened) return null
        }
        return "cannot open $deeplink $url"
    }
}

fun JSONObject.isNotEmpty() = length() > 0

/** Merges JSON objects; for a tracking url, fills its macros from the params and fires it. */
object JsonMerger {
    fun merge(target: JSONObject, from: JSONObject?) {
        from?.keys()?.forEach { target.put(it, from.opt(it)) }
    }

    fun merge(request: TrackRequest, params: Map<String, String>) = request.send(params)
}

/** A tracking url; "__KEY__" macros in it are replaced by the params before the GET. */
class TrackRequest(@JvmField val url: String?) {
    fun send(params: Map<String, String>) {
        var target = url ?: return
        for ((k, v) in params) target = target.replace("__${k}__", Uri.encode(v))
        ServiceProvider.execute {
            runCatching {
                val conn = URL(target).openConnection() as HttpURLConnection
                try {
                    conn.connectTimeout = 10000
                    conn.readTimeout = 10000
                    HostLog.debug("TrackRequest", "track ${conn.responseCode} $target")
                } finally {
                    conn.disconnect()
                }
            }.onFailure { HostLog.warn("TrackRequest", "track failed $target: $it") }
        }
    }
}

typealias TrackUrlParams = TrackRequest
typealias TrackUrl = TrackRequest

object TrackUrlSender {
    fun send(url: TrackUrl, params: Map<String, String>) = url.send(params)
}

/** Key-value store over the app's private SharedPreferences, one file per name. */
object SpStore {
    fun putString(file: String, key: String, value: String?, commit: Boolean) {
        val editor = (ServiceManager.getContext() ?: return)
            .getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value)
        if (commit) editor.commit() else editor.apply()
    }
}

interface ConfigService {
    fun getLong(key: String, def: Long): Long
}

object ConfigKey {
    const val SWITCH_UPDATE_DELAY_TIME = "switchUpdateDelayTime"
}

interface TaskScheduler {
    fun postDelayed(r: Runnable, delayMillis: Long)
}

interface SwitchService {
    fun getBoolean(key: String, def: Boolean): Boolean
}

object SwitchKey {
    const val SWITCH_ENABLE_FEATURE_NET_IDC = "enableFeatureNetIdc"
}

fun interface SwitchModelListener {
    fun onSwitchModel(model: AllianceSwitchModel?)
}

/** The SDK's HTTP client, registered in ServiceManager by the host. */
interface HttpService {
    fun enqueue(request: Request, callback: ResponseCallback<*>)

    interface Request

    abstract class ResponseCallback<T>(@JvmField val clazz: Class<*>) {
        abstract fun onFailure(httpRequest: Request?, e: Exception?, httpResponse: Exchange.Response)
        abstract fun onResponse(httpRequest: Request?, response: T, httpResponse: Exchange.Response)
    }

    interface Exchange {
        class Response(@JvmField val code: Int, @JvmField val message: String?, @JvmField val body: String?)
    }
}

/** The ad request channel, registered in ServiceManager by the host. */
interface ActivitySwitchTabBinding {
    fun enqueue(request: Request, callback: RequestCallback<*>)

    interface Request

    abstract class RequestCallback<T>(@JvmField val clazz: Class<T>) {
        abstract fun onSuccess(params: Request?, result: T?, httpResponse: Http.Response)
        abstract fun onFailure(params: Request?, error: Exception?, httpResponse: Http.Response)
    }

    interface Http {
        class Response(@JvmField val code: Int, @JvmField val message: String?)
    }
}

/** A request to an SDK host: its url, the alternative hosts and the body that is signed. */
abstract class HostRequest : HttpService.Request, ActivitySwitchTabBinding.Request {
    @JvmField var url: String = ""
    @JvmField var hosts: List<String>? = null
    @JvmField var content: String? = null
}

/** Query parameters; any value is kept as its text. */
class RequestParams : LinkedHashMap<String, String>() {
    fun put(key: String, value: Any?): String? = super.put(key, value?.toString() ?: "")
}

open class SignedRequest : HostRequest() {
    @JvmField val params = RequestParams()
    @JvmField var paramsKeys: ParamsKeys? = null
}

class DefaultSignedRequest : SignedRequest()

/** The names of the common request parameters. */
class ParamsKeys {
    companion object {
        @JvmField val instance = ParamsKeys()
    }
}

/** Signs request bodies with HmacSHA256 under the SDK token. */
class SignatureHolder {
    fun hmacSHA256WithToken(content: String, token: String): String {
        if (token.isEmpty()) return ""
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(token.toByteArray(), "HmacSHA256"))
        return mac.doFinal(content.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    companion object {
        @JvmField val instance = SignatureHolder()
    }
}

/** A host switch kept for rolling back to the main host: when it was made and whether a rollback runs. */
class HostRecord(@JvmField val timestamp: Long) {
    @Volatile @JvmField var switching = false
}

@Suppress("UNCHECKED_CAST")
fun NetIdcManager.getProbeResults(): MutableMap<String, HostRecord> = probeResults as MutableMap<String, HostRecord>
fun NetIdcManager.getFlagMap(): MutableMap<String, AtomicBoolean> = flagMap
fun NetIdcManager.getHostMapping(): MutableMap<String, List<String>> = hostMapping
fun NetIdcManager.getUsingHostMap(): Map<String, String> = currentUsingHostMap

private var idcInitCompleted = false
private var idcInitializing = false
var NetIdcManager.initializeCompleted: Boolean
    get() = idcInitCompleted
    set(v) { idcInitCompleted = v }
var NetIdcManager.isInitializing: Boolean
    get() = idcInitializing
    set(v) { idcInitializing = v }
var NetIdcManager.appContext: Context
    get() = applicationContext
    set(v) { applicationContext = v }

fun SwitchConfigManager.refresh(manager: SwitchConfigManager) = manager.refresh()

/** Builds the switch config request to the SDK's api host. */
class SwitchDataFetcher {
    fun buildRequest(): HttpService.Request = DefaultSignedRequest().apply {
        url = "https://" + NetIdcManager.getFirstHost("api") + "/rest/switch/config"
        hosts = NetIdcManager.getHostMapping()["api"]
    }
}

object LogUtils {
    fun log(tag: String, message: String) = HostLog.info(tag, message)
}

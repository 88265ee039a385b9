package app.report

import adid.AdInitTask
import adid.DeviceIdHelper
import android.content.Context
import app.ads2.AfterInitCallback
import app.coroutines.CoroutineScopes
import com.video.player.easy.downloader.app.BaseApplication
import kotlinx.coroutines.launch
import android.os.Bundle
import android.util.Log
import com.google.android.material.datepicker.c_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.internal.e_2
import com.google.gson.p_2
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService

/**
 * The app's analytics reporter: named events with an optional value go to Firebase Analytics and
 * to the log. The aliases (report, logEvent, recordEvent, ...) are the names the screens call.
 */
object EventReporter {
    private const val TAG = "EventReporter"

    /** Guards the stored report rows. */
    @JvmField
    val lock = ByteArray(0)

    /** Attribution channel (push and ad events with parameters). */
    @JvmField
    val analytics = c_2()

    @JvmField
    var registerSent = false

    @JvmField
    var registerReported = false

    @JvmField
    @Volatile
    var reportReady = false

    @JvmField
    var scheduledTask: Future<*>? = null

    @JvmField
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    private var firebase: FirebaseAnalytics? = null

    private fun firebase(context: Context): FirebaseAnalytics? {
        if (firebase == null) {
            firebase = try {
                FirebaseAnalytics.getInstance(context)
            } catch (t: Throwable) {
                null
            }
        }
        return firebase
    }

    @JvmStatic
    fun reportEvent(name: String, params: Bundle?) {
        Log.i(TAG, "$name ${params ?: ""}")
        try {
            firebase(e_2.k())?.logEvent(name, params)
        } catch (t: Throwable) {
            Log.w(TAG, "firebase: $name", t)
        }
    }

    @JvmStatic
    fun reportEventWithArg(event: String, arg: String?) {
        val params = Bundle()
        params.putString("value", arg ?: "")
        reportEvent(event, params)
    }

    @JvmStatic
    fun report(name: String, value: String?) {
        if (value == null) reportEvent(name, null) else reportEventWithArg(name, value)
    }

    /** An event with its own parameters; also sent on the attribution channel. */
    @JvmStatic
    fun report(context: Context, name: String, payload: Map<String, Any?>) {
        val params = Bundle()
        for ((k, v) in payload) params.putString(k, v?.toString())
        reportEvent(name, params)
        c_2.d(name, payload)
    }

    @JvmStatic
    fun logEvent(name: String, params: Bundle?) = reportEvent(name, params)

    @JvmStatic
    fun recordEvent(name: String, params: Bundle?) = reportEvent(name, params)

    @JvmStatic
    fun logEventWithParam(name: String, value: String?) = reportEventWithArg(name, value)

    @JvmStatic
    fun reportWithValue(name: String, value: String?) = reportEventWithArg(name, value)

    @JvmStatic
    fun track(name: String, value: String?) = reportEventWithArg(name, value)

    /** Reports [name] only once per install; [slot] (0..31) marks it as sent. */
    @JvmStatic
    fun logEvent(slot: Int, name: String) {
        val prefs = e_2.k().getSharedPreferences("event_reporter", Context.MODE_PRIVATE)
        val sent = prefs.getInt("first_events", 0)
        val bit = 1 shl slot
        if (sent and bit != 0) return
        prefs.edit().putInt("first_events", sent or bit).apply()
        reportEvent(name, null)
    }

    @JvmStatic
    fun logLimited(slot: Int, name: String) = logEvent(slot, name)

    /** Reports a field-built event: "o7lr" names it, the other fields are its parameters. */
    @JvmStatic
    fun send(event: p_2) {
        val params = Bundle()
        var name = "event"
        for ((key, value) in event.json.entrySet()) {
            if (!value.isJsonPrimitive) continue
            val field = value.asJsonPrimitive
            when {
                key == "o7lr" -> name = field.asString
                field.isNumber -> params.putDouble(key, field.asDouble)
                else -> params.putString(key, field.asString)
            }
        }
        reportEvent(name, params)
    }

    /** Reports [event], then runs [onSent]. */
    @JvmStatic
    fun submitEvent(event: p_2, onSent: () -> Any?) {
        send(event)
        onSent()
    }

    private val pendingDone = java.util.concurrent.ConcurrentLinkedQueue<() -> Unit>()

    /** Events leave when they are made; [onDone] runs once reporting is ready. */
    @JvmStatic
    fun startSending(onDone: (() -> Unit)?) {
        onDone?.let(pendingDone::add)
        if (reportReady) while (true) (pendingDone.poll() ?: break).invoke()
    }

    /** Reports the install once per process, until the app marks it reported. */
    @JvmStatic
    fun reportRegister() {
        if (registerReported || registerSent) return
        registerSent = true
        reportEvent("register", null)
    }

    /** Posts the install event through [client]; [onResponse] gets the server's answer. */
    @JvmStatic
    fun postSignedEvents(client: com.google.gson.l_2, onResponse: kotlin.jvm.functions.Function1<Any?, Any?>) {
        registerSent = true
        val event = p_2()
        event.d("o7lr", "register")
        client.post(event.toString(), onResponse)
    }

    @JvmStatic
    fun reportLaunch() = reportEvent("launch", null)

    /**
     * Queues [onReady] (AppsFlyerInitTask: reporting ready, the install and launch reports) until
     * adid.AdInitTask has read the ad id; starts that read unless one is running.
     */
    @JvmStatic
    fun initSdks(onReady: AfterInitCallback) {
        val app = BaseApplication.instance
        synchronized(DeviceIdHelper.pendingCallbacks) {
            DeviceIdHelper.pendingCallbacks.add(AppsFlyerInitTask(app, InitListener(onReady)))
        }
        if (DeviceIdHelper.initialized.compareAndSet(false, true)) {
            CoroutineScopes.appScope().launch { AdInitTask(app).run() }
        }
    }
}

package com.kwai.network.ads

import android.app.Activity
import android.os.SystemClock
import com.kwai.network.ads.loader.BidNotifier
import com.kwai.network.framework.adCommon.model.KNAdInfo
import java.util.concurrent.ConcurrentHashMap

object LoaderApi {
    interface AdLoader<T> {
        fun loadAd(adRequest: T)
        fun release()
    }
}

object Interstitial {
    class Request(placementId: String) : AdRequest(placementId)

    class Config(@JvmField val adListener: AdListener)

    interface AdListener {
        fun onAdLoadStart(trackId: String?)
        fun onAdLoadSuccess(trackId: String?, ad: Ad)
        fun onAdLoadFailed(trackId: String?, error: ErrorType)
        fun onAdShowFailed(error: ErrorType)
        fun onAdClose()
    }

    interface Ad {
        fun getBidController(): BidNotifier
        fun getPrice(): String
        fun isReady(): Boolean
        fun show(activity: Activity)
    }
}

/** A loaded interstitial becomes the loader's result and goes to the app's listener. */
class InterstitialSuccessCallback(private val loader: InterstitialAdLoader, private val request: Interstitial.Request) :
    DataCallback<KNAdInfo> {
    override fun onResult(data: KNAdInfo) {
        val ad = InterstitialAd2(AdInfoHolder(data, loader.adConfig, request))
        loader.adResult = ad
        loader.adConfig.adListener.onAdLoadSuccess(loader.trackId, ad)
    }
}

class InterstitialFailedCallback(private val loader: InterstitialAdLoader) : (ErrorType) -> Unit {
    override fun invoke(error: ErrorType) {
        InterstitialLogger.logInfo(loader.trackId, "loadAd error:" + error.message)
        loader.adConfig.adListener.onAdLoadFailed(loader.trackId, error)
    }
}

/** Ads handed between the loader and the ad page, by the string of their hash code. */
object CacheStore {
    private val items = ConcurrentHashMap<String, Any>()

    fun put(item: Any) = put(item.hashCode().toString(), item)

    fun put(key: String, item: Any) {
        items[key] = item
    }

    fun <T> get(key: String, clazz: Class<T>): T? = items[key]?.let { if (clazz.isInstance(it)) clazz.cast(it) else null }

    fun <T> remove(key: String, clazz: Class<T>): T? = get(key, clazz)?.also { items.remove(key) }
}

val AdInfoHolder.adResource: Any? get() = knAdInfo.knPackInfo?.riaidBase64Str

interface InterstitialView

interface FolderSelectListener

/** Base of the ad page presenters: the page (view), the ad it shows (model) and the page's lifecycle. */
abstract class BasePresenter<M, V>(view: V?) {
    @JvmField var view: V? = view
    @JvmField var model: M? = null

    open fun markStartTime() {}
    open fun startTiming() {}
    open fun pausePlayTime() {}
    open fun resumePlayTime() {}
    open fun onResume() {}
    open fun onPause() {}
    open fun onDestroy() {
        view = null
    }
    open fun onClose() {
        view = null
    }
}

/** What the interstitial page shows. */
interface InterstitialModel {
    fun getAdId(): String?
    fun getCreativeId(): Long?
    fun getReportInfo(): ReportInfo?
    fun getAdListener(): Interstitial.AdListener?

    class ReportInfo(@JvmField val reportTag: String?)
}

/** What the rewarded page shows. */
interface AdModel {
    fun getTrackId(): String?
    fun getCreativeId(): Long?
    fun getAdListener(): RewardShowListener?
}

interface RewardShowListener {
    fun onAdShowFailed(error: ErrorType)
    fun onAdClose()
}

object InterstitialReporter {
    fun reportShowFailed(adId: String?, creativeId: Long?, reportTag: String?, rendered: Boolean, message: String?) {
        val props = org.json.JSONObject()
            .put("track_id", adId).put("creative_id", creativeId).put("report_tag", reportTag)
            .put("rendered", rendered).put("msg", message)
        AdAnalytics.reportError("alliance_page_show_failed", props)
    }
}

/** Times how long an ad plays; pausing adds the running stretch to the total. */
open class PlayTimer {
    private var start = 0L
    @JvmField var played = 0L

    fun resume() {
        if (start == 0L) start = SystemClock.elapsedRealtime()
    }

    fun pause() {
        if (start > 0) played += SystemClock.elapsedRealtime() - start
        start = 0L
    }

    fun stop() = pause()

    fun destroy() = pause()
}

typealias ShowTimer = PlayTimer

interface ActionHandler<T> {
    fun handleAction(action: T)
}

/** An action of the ad page: its parameters, ACTION_TYPE among them. */
class PlanDialogBinding(@JvmField val parameters: Map<String, String>?) {
    val params: Map<String, String>? get() = parameters
}

typealias AdTrackAction = PlanDialogBinding

interface OnConversionListener {
    fun onConversionEvent(action: ConversionAction)
}

class ConversionAction(@JvmField val url: String?, @JvmField val deeplink: String?)

/** A click reported by a Kwai conversion event, which carries no ad info. */
fun app.ads.reward.RewardListener.onAdClick() = onAdClick(null)

package com.kwai.network.ads

import android.content.Context
import android.view.View
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding
import app.ui.binding.CreateFolderBinding
import com.kwai.network.framework.adCommon.model.KNAdInfo
import notification.NotifyManager

/** A Kwai ad request; its bid params also carry the track id under the request's hash code. */
open class AdRequest(@JvmField val placementId: String) : ad.BidRequest(placementId) {
    val extParams: HashMap<String, String> get() = bidParams
    val requestIds: HashMap<String, String> get() = bidParams
}

typealias BaseAdRequest = ad.BidRequest
typealias AdLoader = ads.loader.AdLoader2
typealias KwaiAdLoader = RewardAdLoader

/** Where component data comes from. */
interface DataSource

/** A rewarded-video request's config: the app's listener. */
class AdConfig(@JvmField val listener: RewardLoadListener) : DataSource

interface RewardLoadListener {
    fun onAdLoadStart(trackId: String?)
    fun onAdLoadSuccess(trackId: String?, ad: RewardAd)
    fun onAdLoadFailed(trackId: String?, error: ErrorType)
}

/** A loaded rewarded video; its session is kept in CacheStore under this ad's hash code. */
class RewardAd(@JvmField val session: RewardAdSession)

class SuccessCallback(private val loader: RewardAdLoader, private val request: AdRequest) : DataCallback<KNAdInfo> {
    override fun onResult(data: KNAdInfo) {
        val ad = RewardAd(RewardAdSession(data, loader.adConfig, request))
        CacheStore.put(ad.hashCode().toString(), ad.session)
        loader.rewardAd = ad
        loader.adConfig.listener.onAdLoadSuccess(loader.trackId, ad)
    }
}

class FailedCallback(private val loader: RewardAdLoader) : (ErrorType) -> Unit {
    override fun invoke(error: ErrorType) {
        Logger.logInfo(loader.trackId, "loadAd error:" + error.message)
        loader.adConfig.listener.onAdLoadFailed(loader.trackId, error)
    }
}

fun AdRequestDispatcher.createTask(adRequest: ad.BidRequest) = getAdRequestToken(adRequest)

fun AdRequestDispatcher.withFallback(trackId: String, ad: ad.BidRequest, isRewardedVideo: Boolean, callback: (ErrorType) -> Unit) =
    buildRequestParams(trackId, ad, isRewardedVideo, callback)

fun AdRequestDispatcher.dispatch(
    params: ActivitySwitchTabBinding.Request?,
    callback: DataCallback<KNAdInfo>,
    errCallback: (ErrorType) -> Unit,
) = sendRequest(params, callback, errCallback)

/** Startup tasks of the SDK. */
abstract class BaseInitTask {
    abstract fun initialize(context: Context)
    abstract fun getName(): String
    open fun getVersion(): Int = 0
    open fun getId(): Int = getVersion()
    open fun describeError(t: Throwable?): String = "${getName()} failed. t = ${t ?: ""}"
    open fun getFailMessage(t: Throwable?): String = describeError(t)
}

annotation class TaskPriority(val value: Int)

annotation class TaskScope(vararg val value: Int)

object InitTaskConfig {
    object Priority {
        const val MAX = 100
    }
}

object SdkModes {
    object Priority {
        const val MAX = 100
        const val SAFE = 1
    }
}

/** The component factories of the SDK; each factory makes its own part of them. */
interface ComponentProvider {
    fun createRequestStore(): RequestStore = unsupported()
    fun createDeviceInfo(context: Context): DeviceInfo = unsupported()
    fun createCacheLoader(): DataHolder = unsupported()
    fun createLogReporter(): LogReporter = unsupported()
    fun createTaskManager(): TaskManager = unsupported()
    fun createNetworkClient(context: Context): NetworkClient = unsupported()
    fun createSessionStore(): DataHolder = unsupported()
    fun createEventTracker(): EventTracker = unsupported()

    private fun unsupported(): Nothing = throw UnsupportedOperationException("not made by ${javaClass.simpleName}")
}

interface RequestStore
class RequestStoreImpl : RequestStore
interface DeviceInfo
class DeviceInfoImpl(@JvmField val context: Context) : DeviceInfo
interface LogReporter
class LogReporterImpl : LogReporter
interface TaskManager
class TaskManagerImpl : TaskManager
interface NetworkClient
class NetworkClientImpl(@JvmField val context: Context) : NetworkClient
interface EventTracker
class EventTrackerImpl : EventTracker
class ComponentConfig : DataSource

/** Converts stored session data. */
interface DataHolder {
    fun convert(dataHolder: String): String
}

class DataHolderImpl(private val config: ComponentConfig?) : DataHolder {
    override fun convert(dataHolder: String) = dataHolder
}

/** Runs a queued action (DispatchRunnable kind 1). */
interface PendingAction {
    fun perform()
}

object ThrowableHandler {
    fun handle(t: Throwable) = HostLog.error("ThrowableHandler", "uncaught in SDK task", t)
}

/** A task the SDK scheduled; kind 5 of DispatchRunnable runs it. */
abstract class ScheduledTask : Runnable {
    companion object {
        fun execute(task: ScheduledTask) = task.run()
    }
}

var NotifyManager.lastNotifyTime: Long
    get() = lastHomeKeyTime
    set(value) { lastHomeKeyTime = value }

/** The name field of the create-folder screen. */
val ViewBinding.input: View get() = (this as CreateFolderBinding).edtName

/** media3 keeps updateErrorMessage private; setCustomErrorMessage runs it. */
fun PlayerView.refreshErrorMessage() = setCustomErrorMessage(null)

// WebViewTabFragment under the names DispatchRunnable kind 21 uses.
val com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment.downloadCount: Int get() = detectedCount
var com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment.isLoadingHome: Boolean
    get() = detected
    set(value) { detected = value }

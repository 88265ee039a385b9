package ads.bidding

import java.util.Timer

/** Told whether a network SDK's init or a session's load start succeeded. */
interface ResultCallback {
    fun onSuccess()

    fun onFailure(s1: String)
}

/** A network SDK's init state (NONE, SUCCEED, FAILED), or a session's load state (the OM_ names of [OmState]). */
enum class LoadState { NONE, SUCCEED, FAILED, OM_NONE, OM_PENDING, OM_SUCCESS, OM_FAILED }

typealias TimeoutTask = AdTimeoutTask

// A session's load state under the names the load start uses.
var AbstractAdSession.state: LoadState
    get() = LoadState.valueOf(omState.name)
    set(value) {
        omState = OmState.valueOf(value.name)
    }

var AbstractAdSession.loadStartTime: Long
    get() = startTime
    set(value) {
        startTime = value
    }

var AbstractAdSession.timer: Timer?
    get() = loadTimer
    set(value) {
        loadTimer = value
    }

val AbstractAdSession.timeoutMillis: Long get() = adConfig?.timeoutMillis ?: shortTimeoutMs

fun AbstractAdSession.notifyError(code: Int, msg: String?) = onLoadFailed(code, msg)

/** Hands the unit id and floor price to the network provider, which starts its load. */
fun AbstractAdSession.startLoad(params: HashMap<String, Any>) = putExtras(params)

typealias AdLoadTask = AdConfig

// A unit's coordinator and a session's placement under the names the load-state handler uses.
val AdConfig.cacheManager: AdCache2 get() = cache

val AdConfig.placementId: String get() = unitId

val AbstractAdSession.adInfo: ads.model.AdPlacement? get() = adConfig

/** A unit's request settings a network adapter may add to its bid request. */
interface AdRequestInfo

/** An adapter with no network SDK has nothing to initialise: its init succeeds at once. */
suspend fun EmptyAdAdapter.initCoroutine(callback: StateCallback) {
    notifyResult(true, "")
    callback.onSuccess()
}

val AbstractAdSession.floorPrice: Double get() = adConfig?.ecpmFloor ?: 0.0

/** An ad holder whose listener, when a reward listener, hears the end of play. */
interface BannerAd2 {
    val listener: Any?
}

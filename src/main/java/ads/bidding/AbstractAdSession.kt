/*
 * Tracks one ad in a bidding round from load to close and reports each step. The load outcome
 * arrives through onLoadFailed or onWin, the price through applyResult or reportPrice, and display
 * through onShow, reportClick and reportClose. Each step updates the shared eventData, records a
 * metric through j_2 and posts listener callbacks to the main thread. The listener's v field holds
 * the round's AdConfig; the sessions of one round share its maxPrice, pendingSessions and tracker.
 * omState makes the pending-path reporting in onLoadFailed and onWin run at most once.
 */
package ads.bidding

import ads.api.AdSource
import ads.listener.AdEventListener
import ads.listener.RewardAdListener
import ads.model.AdError
import ads.model.AdInfoMeta
import ads.model.AdPlacement
import androidx.appcompat.app.b_2
import app.core.AppContext
import app.text.AdSdkConfig
import app.report.EventReporter
import com.bumptech.glide.manager.s_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.Timer
import java.util.UUID

/**
 * Subclasses supply putExtras and may override show and destroy. bid keeps the constructor price,
 * while the price that changes lives on adConfig and eventData.
 */
abstract class AbstractAdSession(cfg: AdPlacement, price: Double, status: s_2?) : AdSource {

    /**
     * Nullable by type, although the constructor always passes a non-null cfg. setPrice and
     * applyResult write its price in place.
     */
    @JvmField val adConfig: AdPlacement? = cfg

    val bid: Double = price

    /**
     * Comes from the constructor and is nulled by destroy. Every step that reaches the round's
     * AdConfig goes through listener.v, so those steps are skipped while it is null.
     */
    @JvmField var listener: s_2? = status

    /**
     * Gets every callback, including onAdImpression, which rewardListener never gets.
     */
    @JvmField var settings: AdEventListener? = null

    @JvmField var rewardListener: RewardAdListener? = null

    /** The network provider that loads and shows this session's ad. */
    @JvmField var delegate: AdProviderBase? = null

    /**
     * Stays zero until onWin sets it. isExpired measures from it, and reportClick uses it for
     * dwell time.
     */
    var shownAt: Long = 0

    /**
     * Cancelled and cleared by onLoadFailed and onWin, so it cannot fire after the load outcome is
     * known.
     */
    var loadTimer: Timer? = null

    /**
     * Cancelled and cleared through cancelShowTimer when the ad shows or fails to show.
     */
    @JvmField var showTimer: Timer? = null

    /**
     * onLoadFailed and onWin report (now − startTime)/1000. If it is still 0 when they run, the
     * duration counts from the epoch.
     */
    var startTime: Long = 0

    /**
     * Set by onShow. reportClick and reportClose measure response time and close time from it.
     */
    var lastEventTime: Long = 0

    /**
     * Built once from cfg, with a missing adId or sourceId turned into an empty string. setPrice,
     * applyResult and reportPrice later overwrite price and resultCode, and this same object goes
     * to every metric and listener call.
     */
    @JvmField val eventData: AdInfoMeta = AdInfoMeta(
        cfg.adId ?: "",
        cfg.ecpmFloor,
        cfg.sourceId ?: "",
        cfg.price,
        cfg.adFormat,
        cfg.networkId,
        cfg.networkId,
    )

    /**
     * Starts at OM_NONE. Only the OM_PENDING branch of onLoadFailed and onWin reports to the
     * listener, and both move the state off pending, so that branch runs at most once.
     */
    @JvmField var omState: OmState = OmState.OM_NONE

    /**
     * Time after shownAt before isExpired returns true. 3,000,000 ms is 50 minutes; init raises it
     * to 13,800,000 ms, which is 230 minutes, for adFormat 5 with networkId 4.
     */
    var timeoutMs: Long = 3_000_000L

    val shortTimeoutMs: Long = 20_000L

    @JvmField val retryIntervalMs: Long = 5_000L

    /**
     * A random id for each session; its string form is the id passed to the j_2.i and j_2.s calls.
     */
    val sessionId: UUID = UUID.randomUUID()

    init {
        if (cfg.adFormat == 5 && cfg.networkId == 4) timeoutMs = 13_800_000L
    }

    fun cancelShowTimer() {
        showTimer?.cancel()
        showTimer = null
    }

    /**
     * Keeps the adConfig and eventData prices equal. applyResult writes them separately and can
     * leave them different.
     */
    fun setPrice(value: Double) {
        adConfig?.price = value
        eventData.price = value
    }

    /**
     * The load timer is cleared in every case. The failure metric, the move to OM_FAILED and the
     * listener's d call happen only while pending. The duration is in whole seconds, so 2,999 ms
     * gives 2.
     */
    fun onLoadFailed(code: Int, msg: String?) {
        loadTimer?.cancel()
        loadTimer = null
        if (omState == OmState.OM_PENDING) {
            val loadDuration = (System.currentTimeMillis() - startTime) / 1000
            com.facebook.appevents.j_2.h(loadDuration, 0, eventData)
            omState = OmState.OM_FAILED
            listener?.d(this, eventData, code, msg)
        }
    }

    /**
     * Copies the network's result code and price into eventData. It records j_2.i with flag 1 only
     * for adFormat 4 with bidding enabled, and 0 otherwise. For adFormat 4 with result code 4 it
     * rewrites adConfig.price through the ad's PriceModel.
     */
    fun applyResult(result: ResolveUrlContinuation) {
        eventData.resultCode = result.resultCode
        eventData.price = result.price
        val shouldReport = eventData.adFormat == 4 && adConfig != null && adConfig.biddingEnabled

        if (shouldReport) com.facebook.appevents.j_2.i(sessionId.toString(), 1, eventData)
        else com.facebook.appevents.j_2.i(sessionId.toString(), 0, eventData)

        if (eventData.adFormat == 4 && eventData.resultCode == 4 && adConfig != null) {
            val base = result.price
            val key = adConfig.adId
            // Lookup order: the in-memory cache, then the persisted JSON under the prefixed key
            // when AppContext is available, then a new model that is saved. Whichever model is
            // found goes back into the memory cache, so later results skip storage.
            var model = PriceModelCache.models[key]
            if (model == null) {
                // Restore the persisted model, or create and store a fresh one.
                model = if (AppContext.get() != null) {
                    val json = MmkvStore.decodeString("n9RKZ_vD" + key)
                    JsonCodec.gson.fromJson(json, PriceModel::class.java)
                } else {
                    null
                }
                if (model == null) {
                    model = PriceModel(key)
                    PriceModelCache.save(key, model)
                }
                PriceModelCache.models[key] = model
            }
            // eventData.price keeps the raw result price; only adConfig.price gets the model's
            // adjusted value.
            adConfig.price = model.applyFactor(base)
        }

        GlobalScope.launch(Dispatchers.Main) { saveResult(result) }
    }

    /**
     * Posts only the impression callback to settings on the main thread; rewardListener gets no
     * impression call.
     */
    fun notifyShown() {
        GlobalScope.launch(Dispatchers.Main) { sendImpression(1) }
    }

    /**
     * Raises the round's maxPrice only when value is higher: 1.2 over 1.0 sets 1.2, but 0.8 leaves
     * 1.0. It then always runs notifyWinner and checkAll and sets u to true, whereas offerBid
     * notifies only the first time.
     */
    fun raiseBid(value: Double) {
        listener?.let { status ->
            val mgr = status.v as AdConfig
            if (value > mgr.maxPrice) mgr.maxPrice = value
            AdConfig.notifyWinner(mgr)
            (status.v as AdConfig).checkAll()
            status.u = true
        }
    }

    /**
     * Does what raiseBid does without a price, re-running notifyWinner and checkAll on every call.
     */
    fun refreshWinner() {
        listener?.let { status ->
            AdConfig.notifyWinner(status.v as AdConfig)
            (status.v as AdConfig).checkAll()
            status.u = true
        }
    }

    /**
     * Unlike applyResult, it leaves the result code as it is and always passes flag 0 to j_2.i.
     * Only a positive price enters the running average.
     */
    fun reportPrice(value: Double) {
        eventData.price = value
        com.facebook.appevents.j_2.i(sessionId.toString(), 0, eventData)
        GlobalScope.launch(Dispatchers.Main) { sendPrice(value) }
    }

    fun onShowError(code: Int, msg: String?) = onShowFailed(code, msg)

    /**
     * Records j_2.s with flag 0, where onShow uses 1, and delivers onAdFailed to both listeners on
     * the main thread.
     */
    fun onShowFailed(code: Int, msg: String?) {
        cancelShowTimer()
        com.facebook.appevents.j_2.s(sessionId.toString(), 0, eventData)
        GlobalScope.launch(Dispatchers.Main) { sendShowFailure(code, msg) }
    }

    /**
     * Runs checkAll before notifyWinner, the reverse of raiseBid, and notifies only while u is
     * false. u then stays true, so repeated offers in one round update maxPrice without a second
     * notice.
     */
    fun offerBid(value: Double) {
        val status = listener ?: return
        val mgr = status.v as AdConfig
        if (value > mgr.maxPrice) mgr.maxPrice = value
        mgr.checkAll()
        if (!status.u) {
            status.u = true
            AdConfig.notifyWinner(status.v as AdConfig)
        }
    }

    /**
     * Returns false until onWin sets shownAt, then true once timeoutMs has passed. With 50
     * minutes, a session loaded 49 minutes ago is live and one loaded 50 minutes ago is expired.
     */
    override fun isExpired(): Boolean {
        if (shownAt <= 0) return false
        val elapsed = System.currentTimeMillis() - shownAt
        return elapsed >= timeoutMs
    }

    /**
     * Builds an ad_click event with the response time since onShow and the dwell time since onWin,
     * and sends it only when AdSdkConfig.context is set. A click within 2,500 ms of the show also
     * sends an ad_show_click event, which carries the same response time under another key.
     */
    override fun reportClick() {
        val responseTime = System.currentTimeMillis() - lastEventTime
        // These are AdSdkConfig globals, so the latest click from any session overwrites them.
        AdSdkConfig.lastClickTime = System.currentTimeMillis()
        AdSdkConfig.lastEvent = eventData
        val dwell = System.currentTimeMillis() - shownAt
        val timestamp = System.currentTimeMillis()
        val clientId = AdSdkConfig.clientId
        val ecpmFloor = eventData.ecpmFloor
        val sourceId = eventData.sourceId
        val resultCode = eventData.resultCode
        val event = com.google.gson.p_2()
        event.d("o7lr", "ad_click")
        event.b(timestamp, "timestamp")
        event.d("d5dq", clientId)
        event.b(ecpmFloor, "lbs8")
        val adFormat = eventData.adFormat
        event.b(adFormat, "bvq0")
        val adType = eventData.adType
        event.b(adType, "mn8c")
        event.b(adType, "r7a8")
        event.d("nvhx", sourceId)
        event.b(resultCode, "v3nz")
        val adId = eventData.adId
        event.d("qwk5", adId)
        event.b(responseTime, "xcva")
        event.b(dwell, "wpfd")
        if (AdSdkConfig.context != null) {
            EventReporter.send(event)
        }
        if (responseTime < 2500) {
            val quickTimestamp = System.currentTimeMillis()
            val quickClientId = AdSdkConfig.clientId
            val quickSourceId = eventData.sourceId
            val quickResultCode = eventData.resultCode
            val quickEvent = com.google.gson.p_2()
            quickEvent.d("o7lr", "ad_show_click")
            quickEvent.b(quickTimestamp, "timestamp")
            quickEvent.d("d5dq", quickClientId)
            quickEvent.b(eventData.ecpmFloor, "lbs8")
            quickEvent.b(adFormat, "bvq0")
            quickEvent.b(adType, "mn8c")
            quickEvent.b(adType, "r7a8")
            quickEvent.d("nvhx", quickSourceId)
            quickEvent.b(quickResultCode, "v3nz")
            quickEvent.d("qwk5", adId)
            quickEvent.b(responseTime, "r32d")
            if (AdSdkConfig.context != null) {
                EventReporter.send(quickEvent)
            }
        }
        GlobalScope.launch(Dispatchers.Main) { sendClick() }
    }

    /**
     * Sends ad_close with the time since onShow, under the same AdSdkConfig.context guard, then
     * posts the close callbacks; rewardListener gets onAdPlayEnd.
     */
    override fun reportClose() {
        val duration = System.currentTimeMillis() - lastEventTime
        val event = com.google.gson.p_2()
        event.d("o7lr", "ad_close")
        event.b(System.currentTimeMillis(), "timestamp")
        event.d("d5dq", AdSdkConfig.clientId)
        event.b(eventData.ecpmFloor, "lbs8")
        event.b(eventData.adFormat, "bvq0")
        val adType = eventData.adType
        event.b(adType, "mn8c")
        event.b(adType, "r7a8")
        event.d("nvhx", eventData.sourceId)
        event.b(eventData.resultCode, "v3nz")
        event.d("qwk5", eventData.adId)
        event.b(duration, "close_time")
        if (AdSdkConfig.context != null) {
            EventReporter.send(event)
        }
        GlobalScope.launch(Dispatchers.Main) { sendClose() }
    }

    /**
     * Always stops the load timer, records the duration with flag 1 and starts the expiry clock.
     * The first success from pending also tracks the session. It queues the session in
     * pendingSessions when it has a bidding config, so the winner's onShow can send it a loss
     * notice. checkAndNotify runs even if an earlier step throws. From any other state, it only
     * marks success and tracks the session.
     */
    fun onWin() {
        loadTimer?.cancel()
        loadTimer = null
        val bidDuration = (System.currentTimeMillis() - startTime) / 1000
        com.facebook.appevents.j_2.h(bidDuration, 1, eventData)
        shownAt = System.currentTimeMillis()

        if (omState == OmState.OM_PENDING) {
            omState = OmState.OM_SUCCESS
            // If the listener is gone, the session stays OM_SUCCESS with nothing registered in the
            // round.
            val status = listener ?: return
            val meta = eventData
            val mgr = status.v as AdConfig
            runCatching {
                mgr.tracker.track(mgr.context, this)
                if (adConfig?.biddingConfig != null) {
                    mgr.pendingSessions.add(this)
                }
                GlobalScope.launch(Dispatchers.Main) { sendWinnerBid(mgr, meta) }
                mgr.hasShown = true
                mgr.tracker.flush()
                mgr.checkAndNotify()
            }.onFailure { t ->
                t.printStackTrace()
                mgr.checkAndNotify()
            }
        } else {
            omState = OmState.OM_SUCCESS
            listener?.let { status ->
                val mgr = status.v as AdConfig
                mgr.tracker.track(mgr.context, this)
            }
        }
    }

    /**
     * Marks the show time that click and close timing use and records j_2.s with flag 1. With a
     * listener, it pings this ad's notice and billing URLs, then sends loss notices to
     * lower-priced sessions of the round and empties pendingSessions.
     */
    fun onShow() {
        lastEventTime = System.currentTimeMillis()
        cancelShowTimer()
        com.facebook.appevents.j_2.s(sessionId.toString(), 1, eventData)
        listener?.let { status ->
            val mgr = status.v as AdConfig
            val adConfig = adConfig
            if (adConfig != null) {
                val biddingConfig = adConfig.biddingConfig
                val reporter = biddingConfig?.reporter
                if (reporter != null) {
                    val meta = eventData
                    val urls = reporter.u as BidUrls
                    val clearCache = urls.noticeUrl() ?: ""
                    val ceiling = urls.billingUrl() ?: ""
                    if (meta != null) {
                        // Price macro formatter shared per network firm id.
                        val formatter = when (meta.networkId) {
                            4 -> {
                                // Each formatter is created on first use and kept in b_2's fields,
                                // so later sessions of networks 4, 11 and 26 reuse the same
                                // instance.
                                if (b_2.c == null) {
                                    b_2.c = Firm4PriceFormatter()
                                }
                                b_2.c
                            }
                            11 -> {
                                if (b_2.d == null) {
                                    b_2.d = Firm11PriceFormatter()
                                }
                                b_2.d
                            }
                            26 -> {
                                if (b_2.e == null) {
                                    b_2.e = Firm26PriceFormatter()
                                }
                                b_2.e
                            }
                            else -> null
                        }
                        // For a known network, each URL and the price pass through the formatter,
                        // and only a non-empty result is pinged. For any other network the raw
                        // URLs are pinged. An empty URL is never pinged.
                        if (formatter != null) {
                            if (clearCache.isNotEmpty()) {
                                val priceStr = formatter.formatNotice(clearCache, meta.price)
                                if (!priceStr.isNullOrEmpty()) SubscriptionPlan.ping(priceStr)
                            }

                            if (ceiling.isNotEmpty()) {
                                val priceStr = formatter.formatBilling(ceiling, meta.price)
                                if (!priceStr.isNullOrEmpty()) SubscriptionPlan.ping(priceStr)
                            }
                        } else {
                            if (clearCache.isNotEmpty()) SubscriptionPlan.ping(clearCache)
                            if (ceiling.isNotEmpty()) SubscriptionPlan.ping(ceiling)
                        }
                    } else {
                        if (clearCache.isNotEmpty()) SubscriptionPlan.ping(clearCache)
                        if (ceiling.isNotEmpty()) SubscriptionPlan.ping(ceiling)
                    }
                }
            }

            // Holds the lock on the list that onWin adds to. A session with the same adId,
            // including this one, is skipped. Others get LOST_TO_HIGHER_BIDDER only when their
            // price is strictly lower: a 2.0 winner notifies a 1.5 session but not a 2.0 tie.
            // Clearing the list stops any session from being notified twice.
            synchronized(mgr.pendingSessions) {
                for (session in mgr.pendingSessions) {
                    if (session.adConfig?.adId != adConfig?.adId) {
                        val loserPrice = session.eventData?.price ?: 0.0
                        val winnerPrice = eventData?.price ?: 0.0
                        if (loserPrice < winnerPrice) {
                            val loserConfig = session.adConfig
                            if (loserConfig != null) {
                                val biddingConfig = loserConfig.biddingConfig
                                val reporter = biddingConfig?.reporter
                                reporter?.c(
                                    AdInfoMeta(
                                        loserConfig.adId,
                                        loserConfig.ecpmFloor,
                                        loserConfig.sourceId,
                                        adFormat = loserConfig.adFormat,
                                        networkId = loserConfig.networkId,
                                    ),
                                    eventData,
                                    LossReason.LOST_TO_HIGHER_BIDDER,
                                )
                            }
                        }
                    }
                }
                mgr.pendingSessions.clear()
            }
        }
        GlobalScope.launch(Dispatchers.Main) { sendShow() }
    }

    /**
     * Calls onToponCustomUnReady on every registered notify, then clears the list, so each one is
     * told only once.
     */
    fun notifyUnready() {
        listener?.let { status ->
            val unit = status.v as AdConfig
            unit.toponNotifies.forEach { it.onToponCustomUnReady() }
            unit.toponNotifies.clear()
        }
    }

    abstract fun putExtras(map: HashMap<String, Any>)

    /** Closes the network's own ad screen over [activity], if it is up. */
    open fun show(activity: android.app.Activity): Boolean = delegate?.show(activity) ?: false

    /** Drops what the session holds; a shown or expired ad is not used again. */
    open fun destroy() {
        listener = null
    }

    // Deliveries to the show listener (full-screen ads) or the native/banner listener, on the main thread.
    private fun saveResult(result: ResolveUrlContinuation) = RunningAverageStore.add(adConfig?.provider, result.price)

    /**
     * Only a positive price enters the running average, unlike saveResult, which adds any price.
     * Only rewardListener hears onAdLoaded.
     */
    private fun sendWinnerBid(mgr: AdConfig, meta: AdInfoMeta) {
        if (meta.price > 0) RunningAverageStore.add(adConfig?.provider, meta.price)
        rewardListener?.onAdLoaded(meta)
    }

    private fun sendPrice(value: Double) {
        if (value > 0) RunningAverageStore.add(adConfig?.provider, value)
    }

    private fun sendImpression(count: Int) {
        settings?.onAdImpression(eventData)
    }

    private fun sendShow() {
        settings?.onAdShow(eventData)
        rewardListener?.onAdShown(eventData)
    }

    private fun sendShowFailure(code: Int, msg: String?) {
        settings?.onAdFailed(eventData, AdError(code, msg))
        rewardListener?.onAdFailed(eventData, AdError(code, msg))
    }

    private fun sendClick() {
        settings?.onAdClick(eventData)
        rewardListener?.onAdClicked(eventData)
    }

    private fun sendClose() {
        settings?.onAdClose(eventData)
        rewardListener?.onAdPlayEnd()
    }
}

/** A load's result as the network reports it: its result code and price. */
interface ResolveUrlContinuation {
    val resultCode: Int
    val price: Double
}

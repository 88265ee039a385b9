package ads.bidding

import ads.listener.AdEventCallback
import ads.model.AdInfoMeta
import ads.model.AdPlacement
import android.content.Context
import app.ads2.AdManager
import com.bumptech.glide.manager.s_2
import java.util.Timer
import java.util.TimerTask
import model.AdResult
import com.mitavio.sdk.api.toponCustom.ToponNotify

/**
 * Load coordinator of one ad unit: runs its networks from the server's ad config as a waterfall in
 * priority order (lowest first), each load bounded by its placement's timeout; a loaded ad priced
 * below its placement's floor is dropped with a loss notice, one at or above it goes into the
 * format's cache (kept sorted by price) and ends the round. The unit's callback hears the result.
 */
open class AdConfig(@JvmField val unitId: String, @JvmField val cache: AdCache2) {
    @JvmField var forceLoad = false
    @JvmField var eventCallback: AdEventCallback? = null
    @JvmField var enabled = true
    /** True once the unit holds a loaded ad. */
    @Volatile var ready = false
    /** True while a load round runs. */
    @Volatile var isActive = false
    @JvmField var hasShown = false
    @JvmField var maxPrice = 0.0
    @JvmField var context: Context? = null
    /** Pending bids of the custom TopOn adapters on this unit. */
    @JvmField val toponNotifies = ArrayList<ToponNotify>()
    @JvmField val pendingSessions = ArrayList<AbstractAdSession>()
    @JvmField val tracker = Tracker()

    private var queue: List<AdPlacement> = emptyList()
    private var next = 0
    private var paused = false
    /** A network's start that [pause] held back, for [resume]. */
    private var held = false
    private var timer: Timer? = null

    /** Puts each loaded session that meets its floor into the cache; [accepted] counts them this round. */
    inner class Tracker {
        @JvmField var accepted = 0

        fun track(context: Context?, session: AbstractAdSession) {
            val floor = session.adConfig?.ecpmFloor ?: 0.0
            if (session.eventData.price < floor) {
                session.adConfig?.biddingConfig?.reporter?.c(session.eventData, AdInfoMeta(unitId, floor, "", floor), LossReason.BELOW_FLOOR)
                return
            }
            cache.addEntry(unitId, session)
            accepted++
        }

        fun flush() = cache.removeExpired()
    }

    /** Starts a round unless one runs, or the cache already holds an ad for this unit and no reload is forced. */
    fun load(force: Boolean) {
        if (isActive) return
        if (!force && !forceLoad && cache.countValid(unitId) > 0) {
            ready = true
            notifyWinner(this)
            return
        }
        loadAds(force)
    }

    fun loadAds(immediate: Boolean) {
        if (!enabled || !AdManager.adsAllowed()) return
        context = context ?: AdManager.appContext()
        val unit = AdManager.configSession.adConfigs[unitId]
        if (unit == null) {
            AdManager.configSession.loadWithCallback(context, null)
            return finish(false)
        }
        queue = unit.networks.orEmpty().sortedBy { it.priority }
        next = 0
        held = false
        tracker.accepted = 0
        maxPrice = 0.0
        hasShown = false
        isActive = true
        startNext()
    }

    /** The suspending form: starts a round on the main thread ([config] names the unit and price; null: this unit's own). */
    suspend fun load(config: LoadConfig?) = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { load(forceLoad) }

    /** Loads the next network of the waterfall; the round fails when none is left. */
    @Synchronized
    fun startNext() {
        if (!isActive) return
        if (paused) { held = true; return }
        while (next < queue.size) {
            val placement = queue[next++]
            if (placement.price <= 0) placement.price = placement.runningAverage
            val session = newSession(placement) ?: continue
            session.omState = OmState.OM_PENDING
            session.startTime = System.currentTimeMillis()
            session.loadTimer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() = session.onLoadFailed(-20005, "ERROR_LOAD_TIMEOUT")
                }, placement.timeoutMillis)
            }
            try {
                // The networks read the expected price in hundredths under "JZnPayvI".
                session.putExtras(hashMapOf<String, Any>("unit" to unitId, "JZnPayvI" to Math.round(placement.price * 100).toString()))
            } catch (t: Throwable) {
                session.onLoadFailed(-10007, "ERROR_LOAD_EXCEPTION")
            }
            return
        }
        finish(false)
    }

    /** The session for [placement], from the network layer; none while it is not there. */
    open fun newSession(placement: AdPlacement): AbstractAdSession? = sessions?.create(this, placement, s_2(this))

    fun onSessionFailed(session: AbstractAdSession, code: Int, msg: String?) {
        if (session.eventData.adId == unitId) startNext()
    }

    /** A session loaded (through onWin): the round ends when the tracker took it and the cache still holds it, else the waterfall goes on. */
    fun checkAndNotify() {
        if (!isActive) return
        if (tracker.accepted > 0 && cache.countValid(unitId) > 0) finish(true) else startNext()
    }

    fun checkAll() {
        if (isActive && cache.countValid(unitId) > 0) finish(true)
    }

    fun addListener(listener: ToponNotify) { toponNotifies.add(listener) }

    private fun finish(success: Boolean) {
        isActive = false
        timer?.cancel()
        timer = null
        toponNotifies.forEach { if (success) it.onC2SSuccess(maxPrice) else it.onC2SFailed() }
        if (success) {
            ready = true
            handleEvent()
        } else {
            ready = cache.countValid(unitId) > 0
            eventCallback?.onResult(AdResult.OM_FAILED)
        }
    }

    fun stop() {
        isActive = false
        ready = false
        queue = emptyList()
    }

    /** The app went to the background: no new network starts until [resume]. */
    fun pause() { paused = true }

    fun resume(restart: Boolean) {
        paused = false
        if (restart && isActive && held) { held = false; startNext() }
    }

    /** Creates the sessions of a unit's network lines (the network layer, NetworkSessions). */
    interface SessionFactory {
        fun create(unit: AdConfig, placement: AdPlacement, status: s_2): AbstractAdSession?

        /** The provider of a native or banner session's network. */
        fun provider(session: AbstractAdSession, callback: AdCallback): AdProviderBase?
    }

    companion object {
        @JvmField var sessions: SessionFactory? = null

        /** The unit has a winner: the callback hears it. */
        @JvmStatic fun notifyWinner(config: AdConfig) {
            config.ready = true
            config.eventCallback?.onResult(AdResult.OM_SUCCESS)
        }

        /** A round that outlived its time ends with what it has. */
        @JvmStatic fun checkTimeout(config: AdConfig) {
            if (config.isActive) config.finish(config.cache.countValid(config.unitId) > 0)
        }
    }
}

package app.ads2

import app.text.AdSdkConfig
import ads.bidding.AbstractAdSession
import ads.bidding.AdSession
import ads.bidding.BannerRegistry
import ads.bidding.InterstitialRegistry
import ads.bidding.NativeAd2
import ads.bidding.NativeRegistry
import ads.bidding.RewardRegistry
import ads.bidding.SplashRegistry
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.ads.AdController
import app.ads.FullscreenAdController
import app.ads.LayoutAdController
import app.ads.NativeAdLoader
import app.ads.PlacementAdController
import app.browser.PrefsStore
import handler.InsertAdHandler
import com.video.player.easy.downloader.app.BaseApplication
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import ads.view.NativeAdContainer
import ads.bidding.AdCallback as NetworkCallback
import ads.bidding.BannerStore
import app.config.AdRegistry
import app.report.EventReporter
import listener.StartupAdListener

/**
 * The app's ad front: every screen asks it to load or show an ad of one format (open, insert,
 * native, banner). Loads go to the mediation's per-format registries (ads.bidding), shows to the
 * per-format show controllers; AdManager adds the app's rules: no ads for VIP users, minimum
 * intervals between full-screen ads and daily caps.
 */
object AdManager {
    // The app's ad units; the show controllers' stores use the same ids.
    const val UNIT_OPEN = "IAD_PUB_1004177"
    const val UNIT_INSERT = "YOUR_AD_PLACEMENT_ID_1"
    const val UNIT_NATIVE = "IAD_PUB_1004174"
    const val UNIT_BANNER = BannerStore.UNIT
    const val UNIT_REWARD = "IAD_PUB_REWARD"

    @JvmField var tag = "AdManager"
    @JvmField var currentSceneId = ""
    @JvmField var insertAdShowing = false
    @JvmField var openAdReady = false
    @JvmField var insertAdReady = false
    @JvmField var retryCount = 0
    @JvmField var loadState = 0
    @JvmField var state = 0
    @JvmField var completed = false
    @JvmField var errored = false
    @JvmField var lastNativeAdTime = 0L
    @JvmField var lastFullAdTime = 0L
    @JvmField var lastFixedInsertTime = 0L
    @JvmField var lastBrowserBackTime = 0L
    @JvmField var sessionStartTime = 0L
    @JvmField var openLoadStart = 0L

    /** Seconds between two interstitials, between a back-navigation one, and the native refresh (ms). */
    @JvmField var insertIntervalSec = 30
    @JvmField var backInsertIntervalSec = 60
    @JvmField var refreshInterval = 30_000L
    @JvmField var dailyInsertCap = 30
    @JvmField var dailyOpenCap = 20

    @JvmField val scenesGroupA: MutableSet<String> = linkedSetOf()
    @JvmField val scenesGroupB: MutableSet<String> = linkedSetOf()
    @JvmField val scenesGroupC: MutableSet<String> = linkedSetOf()
    @JvmField val tabClickScenes: MutableSet<String> = linkedSetOf("Tab_Click_Insert", "FD_Tab_Click_Insert")
    @JvmField val browserBackScenes: MutableSet<String> = linkedSetOf("FD_Browser_Back_Home", "FD_Player_Back_Insert")
    @JvmField val insertScenes: MutableSet<String> = linkedSetOf()

    @JvmField var preloadJob: Job? = null
    @JvmField var loadJob: Job? = null

    private var app: Application? = null
    private var loadMode = LoadType.DEFAULT
    private var loadType = LoadType.DEFAULT
    private var forceLoad = false
    private var active = false
    private var pendingScene: String? = null

    /** The mediation's config coordinator: stored config first, then /shell/dinit. */
    @JvmField val configSession = AdSession()

    val fullscreen: FullscreenAdController by lazy { FullscreenAdController() }
    val placement: PlacementAdController by lazy { PlacementAdController(UNIT_INSERT) }
    val natives: NativeAdLoader by lazy { NativeAdLoader() }
    val layouts: LayoutAdController by lazy { LayoutAdController() }

    @JvmField val openLoader = UnitLoader(SplashRegistry.shared, UNIT_OPEN, 3)
    @JvmField val insertLoader = UnitLoader(InterstitialRegistry.shared, UNIT_INSERT, 1)
    @JvmField val nativeLoader = UnitLoader(NativeRegistry.shared, UNIT_NATIVE, 0)
    @JvmField val bannerLoader = UnitLoader(BannerRegistry.shared, UNIT_BANNER, 0)
    @JvmField val rewardLoader = UnitLoader(RewardRegistry.shared, UNIT_REWARD, 2)

    /** One ad unit in one registry; [kind] tells the unit callback which ready flag a load sets. */
    class UnitLoader(val registry: AdController, val unitId: String, val kind: Int) {
        init { AdRegistry.register(unitId, registry.adType) }
        fun getAd(): Any? = registry.units[unitId]?.takeIf { registry.isUnitReady(unitId) }
        fun getLoadedAd(): Any? = getAd()
        fun load(force: Boolean) {
            if (!adsAllowed()) return
            registry.requestAd(unitId, force || forceLoad, StartupAdListener(kind))
        }
    }

    /** An open ad is up (BaseApplication.openAdShowing is this flag). */
    @Volatile var openAdShowing = false

    val isFullScreenAdShowing: Boolean get() = insertAdShowing || openAdShowing
    val isLoading: Boolean get() = loadJob?.isActive == true

    // ---- context ----------------------------------------------------------------------------

    @JvmStatic fun appContext(): Context? = app
    @JvmStatic fun getContext(): Context? = currentContext() ?: app
    /** The activity on screen (BaseApplication keeps it), the one an ad loads and shows over. */
    @JvmStatic fun currentContext(): Activity? =
        BaseApplication.currentActivity?.takeUnless { it.isFinishing || it.isDestroyed }

    // ---- rules ------------------------------------------------------------------------------

    /** VIP users (pref "WisqCNYCNg" > 0, set only by a verified purchase) get no ads. */
    @JvmStatic fun isVip(): Boolean = PrefsStore.getInt("WisqCNYCNg", 0) > 0

    @JvmStatic fun adsAllowed(): Boolean = app != null && !isVip()

    private fun today(): Int = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)

    private fun dailyCount(key: String): Int =
        if (PrefsStore.getInt("$key.day", -1) == today()) PrefsStore.getInt(key, 0) else 0

    private fun bumpDaily(key: String) {
        val n = dailyCount(key) + 1
        PrefsStore.put(today(), "$key.day")
        PrefsStore.put(n, key)
    }

    @JvmStatic fun recordDailyInsertShow() = bumpDaily("ad.click.count")
    @JvmStatic fun recordDailyOpenShow() = bumpDaily("ad.show.count")
    @JvmStatic fun countSessionStart() { if (sessionStartTime == 0L) sessionStartTime = SystemClock.elapsedRealtime() }

    /** An interstitial may show when none is up, the interval since the last full-screen ad has passed and the daily cap is not reached. */
    @JvmStatic fun canShowInsert(scene: String): Boolean {
        if (!adsAllowed() || isFullScreenAdShowing) return false
        val now = SystemClock.elapsedRealtime()
        val gapMs = (if (browserBackScenes.contains(scene)) backInsertIntervalSec else insertIntervalSec) * 1000L
        val last = if (browserBackScenes.contains(scene)) maxOf(lastFullAdTime, lastFixedInsertTime) else lastFullAdTime
        if (last > 0 && now - last < gapMs) return false
        return dailyCount("ad.show.count") < dailyOpenCap + dailyInsertCap
    }

    /** Rules from the app's server config (overallConfig): intervals, caps and scene lists. */
    @JvmStatic fun updateAdRules(settings: String?) {
        if (settings.isNullOrBlank()) return
        val json = try { org.json.JSONObject(settings) } catch (e: Exception) { return }
        insertIntervalSec = json.optInt("insertInterval", insertIntervalSec)
        backInsertIntervalSec = json.optInt("backInsertInterval", backInsertIntervalSec)
        refreshInterval = json.optLong("nativeRefreshMs", refreshInterval)
        dailyInsertCap = json.optInt("dailyInsertCap", dailyInsertCap)
        dailyOpenCap = json.optInt("dailyOpenCap", dailyOpenCap)
        fun list(name: String, into: MutableSet<String>) {
            val arr = json.optJSONArray(name) ?: return
            into.clear()
            for (i in 0 until arr.length()) into.add(arr.optString(i))
        }
        list("scenesA", scenesGroupA); list("scenesB", scenesGroupB); list("scenesC", scenesGroupC)
        list("tabClickScenes", tabClickScenes); list("browserBackScenes", browserBackScenes)
        list("insertScenes", insertScenes)
        PrefsStore.put(settings, "ad.rules")
    }

    // ---- start and loading -----------------------------------------------------------------

    @JvmStatic fun initAds(context: Context, from: String) {
        app = context.applicationContext as Application
        session.SessionHolder.current = app
        AdSdkConfig.context = app
        tag = from
        if (isVip()) return
        if (androidx.appcompat.app.b_2.c == null) androidx.appcompat.app.b_2.c = ads.bidding.Firm4PriceFormatter()
        updateAdRules(PrefsStore.getString("ad.rules", null))
        // The network layer installs its session factory when it is in the build.
        runCatching { Class.forName("ads.bidding.NetworkSessions") }
        configSession.loadWithCallback(context, null)
        active = true
    }

    @JvmStatic fun setActive(on: Boolean) { active = on; if (on) preload() }
    @JvmStatic fun update() { state = if (errored) 2 else if (completed) 1 else state }
    @JvmStatic fun setForceLoad(force: Boolean) { forceLoad = force }
    @JvmStatic fun setLoadMode(mode: LoadType) { loadMode = mode }
    @JvmStatic fun setLoadType(type: LoadType) { loadType = type }

    @JvmStatic fun loadOpenAd(force: Boolean) {
        if (!adsAllowed()) return
        openLoadStart = SystemClock.elapsedRealtime()
        loadState = 1
        openLoader.load(force)
    }

    @JvmStatic fun loadInsertAd(type: LoadType) { if (type == LoadType.DEFAULT) insertLoader.load(false) }
    @JvmStatic fun loadNativeAd() = nativeLoader.load(false)
    @JvmStatic fun preloadBanner() = bannerLoader.load(false)

    @JvmStatic @JvmOverloads fun preload(type: LoadType = loadType) {
        if (!adsAllowed()) return
        loadOpenAd(forceLoad)
        if (type == LoadType.DEFAULT && loadMode == LoadType.DEFAULT) {
            loadInsertAd(type); loadNativeAd(); preloadBanner()
        }
    }

    @JvmStatic fun resumeLoad() { setLoadMode(LoadType.DEFAULT); preload(loadType) }

    /** Shows the insert ad that a scene asked for while the app could not show it. */
    @JvmStatic fun flushPending() {
        val scene = pendingScene ?: return
        pendingScene = null
        currentContext()?.let { showInsertAd(it, scene) }
    }

    /** Preloads only in the daytime (7-23 h), when a push or a timer may bring the user back. */
    @JvmStatic fun preloadIfDayTime(source: String) {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        if (hour in 7..22) { currentSceneId = source; preload(LoadType.DEFAULT) }
    }

    @JvmStatic fun preloadAdForScene(scene: String) {
        if (!adsAllowed()) return
        if (insertScenes.isEmpty() || insertScenes.contains(scene) || tabClickScenes.contains(scene)) loadInsertAd(LoadType.DEFAULT)
    }

    @JvmStatic fun reportOpenLoadTime() {
        if (openLoadStart > 0) {
            val secs = (SystemClock.elapsedRealtime() - openLoadStart) / 1000
            EventReporter.reportEventWithArg("Ad_open_load_time", secs.toString())
            openLoadStart = 0
        }
        loadState = 2
    }

    @JvmStatic fun report(event: String) = EventReporter.reportEventWithArg("Ad_state", event)

    @JvmStatic fun isOpenAdReady(): Boolean = adsAllowed() && (openAdReady || openLoader.getAd() != null)
    @JvmStatic fun isAdReady(): Boolean = isOpenAdReady()
    @JvmStatic fun hasNativeAd(): Boolean = nativeLoader.getAd() != null
    @JvmStatic fun getBannerLoader(): UnitLoader = bannerLoader

    /** True once the open ad, or at least the insert ad, is cached, so the start screen can stop waiting. */
    @JvmStatic fun isAllAdsLoaded(): Boolean = !adsAllowed() || openLoader.getAd() != null ||
        (loadMode == LoadType.DEFAULT && insertLoader.getAd() != null)

    // ---- showing ----------------------------------------------------------------------------

    /** Shows the open ad; [onDone] runs when it closes or fails. False when none can show. */
    @JvmStatic fun showOpenAd(activity: Activity, scene: String, back: Boolean, onDone: (() -> Unit)?): Boolean {
        if (!adsAllowed() || isFullScreenAdShowing) return false
        if (dailyCount("ad.show.count") >= dailyOpenCap + dailyInsertCap) return false
        if (!isOpenAdReady()) { loadOpenAd(false); return false }
        currentSceneId = scene
        val holder = Ref.ObjectRef<Any?>()
        val callback = object : OpenAdCallback {
            override fun onAdLoaded() {}
            override fun onAdReady() {}
            override fun onClose() { openAdReady = false; onDone?.invoke(); loadOpenAd(false) }
        }
        openAdShowing = true
        holder.element = fullscreen.showFullscreen(activity, scene, AdOpenListener(callback, holder, if (back) 0 else 1))
        if (holder.element == null) openAdShowing = false
        return holder.element != null
    }

    /** Shows an interstitial for [pos] when the rules allow and one is cached; else loads one when [loadInter]. */
    @JvmStatic @JvmOverloads
    fun showInsertAd(activity: Context, pos: String, listener: AdCallback? = null, loadInter: Boolean = false): Boolean {
        val host = activity as? Activity ?: currentContext()
        if (host == null || !canShowInsert(pos) || insertLoader.getAd() == null) {
            if (loadInter && adsAllowed()) loadInsertAd(LoadType.DEFAULT)
            return false
        }
        currentSceneId = pos
        val holder = Ref.ObjectRef<Any?>()
        val cb = object : InsertAdHandler({ insertAdReady = false; listener?.onAdClosed() }) {
            override fun onShow() { listener?.onAdShow() }
            override fun onFailed() { listener?.onAdFailed(); super.onFailed() }
        }
        holder.element = placement.showPlacement(host, pos, AdInsertListener(cb, holder, pos))
        return holder.element != null
    }

    /** The `$default` form callers use: mask bit 4 means no listener was given. */
    @JvmStatic fun isAdReady(context: Context, pos: String, listener: AdCallback?, loadInter: Boolean, mask: Int): Boolean =
        showInsertAd(context, pos, if (mask and 4 != 0) null else listener, loadInter)

    @JvmStatic fun isInterstitialReady(context: Context, pos: String, listener: AdCallback?, loadInter: Boolean, mask: Int) =
        isAdReady(context, pos, listener, loadInter, mask)

    @JvmStatic fun showAd(activity: Activity, pos: String) = showInsertAd(activity, pos)
    @JvmStatic fun init(activity: Activity, pos: String) = showInsertAd(activity, pos)

    @JvmStatic @JvmOverloads
    fun showInterstitial(activity: Activity, pos: String = "FD_Ad_Download_Insert", listener: AdCallback? = null, showLoading: Boolean = false): Boolean =
        showInsertAd(activity, pos, listener, showLoading)

    @JvmStatic fun showInterstitial(activity: Activity, onClose: () -> Unit): Boolean {
        val closeListener = object : AdCallback {
            override fun onAdReady() {}
            override fun onAdFailed() {}
            override fun onAdShow() {}
            override fun onAdClosed() { onClose() }
        }
        val shown = showInsertAd(activity, "FD_Browser_Back_Insert", closeListener, true)
        if (!shown) onClose()
        return shown
    }

    /**
     * Native ad into [container], inflated from [layout]; null when none is cached (then one is
     * loaded). A [Function3] callback re-checks its slot on every change (shown, failed, a new one
     * ready); a plain function is the caller's close action, run when the ad fails to show; a
     * network callback hears that an ad is ready or shown.
     */
    @JvmStatic
    fun showNativeAd(layout: Int, activity: Activity, container: ViewGroup, callback: Function3<Any?, Any?, Any?, Unit>?, scene: String, reload: Boolean): NativeAd2? =
        showNative(layout, activity, container, scene, reload, changeCallback({ callback?.invoke(null, scene, null) }, { callback?.invoke(null, scene, null) }))

    @JvmStatic
    fun showNativeAd(layout: Int, activity: Activity, container: ViewGroup, callback: () -> Unit, scene: String, reload: Boolean): NativeAd2? =
        showNative(layout, activity, container, scene, reload, changeCallback({}, callback))

    @JvmStatic
    fun showNativeAd(layout: Int, activity: Activity, container: ViewGroup, callback: NetworkCallback?, scene: String, reload: Boolean): NativeAd2? =
        showNative(layout, activity, container, scene, reload, changeCallback({ callback?.onAdReady() }, {}))

    @JvmStatic
    fun loadNative(layout: Int, activity: Activity?, container: ViewGroup, callback: NetworkCallback?, scene: String, reload: Boolean): NativeAd2? =
        activity?.let { showNativeAd(layout, it, container, callback, scene, reload) }

    private fun showNative(layout: Int, activity: Activity, container: ViewGroup, scene: String, reload: Boolean, callback: AdCallback): NativeAd2? {
        if (!adsAllowed()) return null
        if (!reload && SystemClock.elapsedRealtime() - lastNativeAdTime < refreshInterval && container.childCount > 0) return null
        val ad = natives.show(activity, container as RelativeLayout, NativeAdContainer(activity, layout), scene, BannerAdListener(callback, 2))
        if (ad == null) loadNativeAd() else lastNativeAdTime = SystemClock.elapsedRealtime()
        return ad
    }

    /** Banner into [container]; [callback] hears that a banner is ready or shown. */
    @JvmStatic
    fun showBanner(layout: Int, activity: Activity, container: ViewGroup, callback: NetworkCallback?, scene: String, reload: Boolean): AbstractAdSession? =
        showBannerIn(layout, activity, container, scene, reload, changeCallback({ callback?.onAdReady() }, {}))

    @JvmStatic
    fun showBanner(layout: Int, activity: Activity, container: ViewGroup, callback: () -> Unit, scene: String, reload: Boolean): AbstractAdSession? =
        showBannerIn(layout, activity, container, scene, reload, changeCallback(callback, {}))

    @JvmStatic
    fun loadNativeBanner(layout: Int, activity: Activity, container: ViewGroup, callback: NetworkCallback?, scene: String, reload: Boolean): AbstractAdSession? =
        showBanner(layout, activity, container, callback, scene, reload)

    private fun showBannerIn(layout: Int, activity: Activity, container: ViewGroup, scene: String, reload: Boolean, callback: AdCallback): AbstractAdSession? {
        if (!adsAllowed()) return null
        val ad = layouts.showInLayout(activity, container as RelativeLayout, scene, BannerAdListener(callback, 0))
        if (ad == null || reload) preloadBanner()
        return ad
    }

    /** [onShown] runs when an ad is ready or shown, [onFailed] when it fails. */
    private fun changeCallback(onShown: () -> Unit, onFailed: () -> Unit) = object : AdCallback {
        override fun onAdReady() = onShown()
        override fun onAdFailed() = onFailed()
        override fun onAdShow() = onShown()
    }

    // ---- dialogs and detection hooks ---------------------------------------------------------

    /** A detection or clipboard dialog closed: a good moment to have an interstitial ready. */
    @JvmStatic fun onDetectDone() = preloadAdForScene("FD_Ad_Download_Insert")
    @JvmStatic fun onDialogDismiss() = preloadAdForScene("FD_Ad_Download_Insert")
    @JvmStatic fun onDialogDismissed() = onDialogDismiss()

    // ---- VIP ---------------------------------------------------------------------------------

    /** The user became VIP: stop loading and drop every cached ad. */
    @JvmStatic fun removeAds() {
        preloadJob?.cancel(); loadJob?.cancel()
        openAdReady = false; insertAdReady = false; active = false
        for (l in listOf(openLoader, insertLoader, nativeLoader, bannerLoader, rewardLoader)) l.registry.resetUnit(l.unitId)
    }

    @JvmStatic fun destroyAll() = removeAds()
}

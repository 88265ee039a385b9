package ads

import ads.bidding.AbstractAdSession
import ads.bidding.AdCache2
import ads.bidding.AdCallback
import ads.bidding.AdConfig
import ads.bidding.AdPreloadGroup
import ads.bidding.AdProviderBase
import ads.bidding.Firm11PriceFormatter
import ads.bidding.Firm4PriceFormatter
import ads.bidding.InterstitialRegistry
import ads.bidding.NativeAd2
import ads.bidding.NativeRegistry
import ads.model.AdPlacement
import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.appcompat.app.b_2
import app.config.AdRegistry
import app.text.AdSdkConfig
import app.ads2.AdCallback as ScreenCallback
import app.ads2.AdManager
import app.browser.PrefsStore
import com.bumptech.glide.d_2
import com.bumptech.glide.manager.s_2
import com.facebook.internal.g_2
import model.AdUnitConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import vip.StandInServer

/** The mediation's rules and the interstitial job through AdManager, over a scripted network. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdMediationTest : apptest.AppProcess() {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val loads = ArrayList<String>()
    private val behaviour = HashMap<AdPlacement, String>()

    /** A network whose placements answer as scripted: "fail", "silent" (never answers) or loaded at the asked price. */
    inner class ScriptedSession(cfg: AdPlacement, price: Double, status: s_2?) : AbstractAdSession(cfg, price, status) {
        override fun putExtras(map: HashMap<String, Any>) {
            val placement = adConfig!!
            loads.add(placement.provider)
            when (behaviour[placement]) {
                "fail" -> onLoadFailed(-1, "no fill")
                "silent" -> {}
                else -> {
                    setPrice(map["JZnPayvI"].toString().toDouble() / 100)
                    onWin()
                }
            }
        }
    }

    /** Shows by reporting a show, as a network's SDK would once its ad is up. */
    inner class ScriptedProvider(callback: AdCallback) : AdProviderBase(callback) {
        override fun isExpired() = false
        override fun loadAd(str: String?, hashMap: java.util.HashMap<String, Any?>?) {
            updatePrice(hashMap!!["JZnPayvI"].toString().toDouble() / 100)
            notifyLoaded()
        }
        override fun release() {}
        override fun loadInto(viewGroup: android.view.ViewGroup, container: ads.view.NativeAdContainer): Boolean {
            viewGroup.addView(container)
            notifyShown()
            return true
        }
    }

    @Before
    fun setUp() {
        d_2.b = app.getSharedPreferences("test", 0)
        PrefsStore.useFallbackPrefs = true
        // A new process: no ad config, load or cached ad left from an earlier test's app start.
        StandInServer.start()
        AdManager.removeAds()
        AdManager.configSession.adConfigs.clear()
        AdManager.initAds(app, "test")
        // The server's config comes first (the shared stand-in); the native line below replaces its own.
        val end = System.currentTimeMillis() + 5_000
        while (!AdManager.configSession.adConfigs.containsKey(AdManager.UNIT_OPEN) && System.currentTimeMillis() < end) Thread.sleep(20)
        NativeRegistry.shared.resetUnit(AdManager.UNIT_NATIVE)
        AdPreloadGroup.NATIVE.entries.clear()
        AdManager.configSession.adConfigs[AdManager.UNIT_NATIVE] =
            AdUnitConfig(AdManager.UNIT_NATIVE, 1, 1, listOf(line("admob", 1, 2.5).also { it.adUnitId = AdManager.UNIT_NATIVE; it.adFormat = 3 }))
        AdConfig.sessions = object : AdConfig.SessionFactory {
            override fun create(unit: AdConfig, placement: AdPlacement, status: s_2): AbstractAdSession =
                if (unit.cache === AdPreloadGroup.NATIVE) NativeAd2(placement, placement.price, status) else ScriptedSession(placement, placement.price, status)
            override fun provider(session: AbstractAdSession, callback: AdCallback): AdProviderBase = ScriptedProvider(callback)
        }
        b_2.c = Firm4PriceFormatter().apply { initialized = true }
        b_2.d = Firm11PriceFormatter().apply { initialized = true }
    }

    @After
    fun tearDown() {
        AdConfig.sessions = null
    }

    private fun line(network: String, priority: Int, price: Double, floor: Double = 0.0, timeout: Long = 5_000, how: String = "ok") =
        AdPlacement(network, timeout, priority, adFormat = 2).also {
            it.price = price
            it.ecpmFloor = floor
            behaviour[it] = how
        }

    /** Loads [unit] with [lines] through the interstitial registry, as AdManager does, and waits for the round to end. */
    private fun load(unit: String, vararg lines: AdPlacement): AdConfig {
        AdManager.configSession.adConfigs[unit] = AdUnitConfig(unit, 1, 1, lines.onEach { it.adUnitId = unit }.toList())
        AdRegistry.register(unit, 2)
        InterstitialRegistry.shared.requestAd(unit, true, null)
        val config = InterstitialRegistry.shared.units[unit] as AdConfig
        val end = System.currentTimeMillis() + 5_000
        while (config.isActive && System.currentTimeMillis() < end) Thread.sleep(20)
        return config
    }

    @Test
    fun waterfallFollowsPriorityTimeoutAndFloor() {
        // Priority: the lowest number loads first; a failure passes to the next.
        var unit = load("u1", line("meta", 2, 2.0), line("admob", 1, 3.0, how = "fail"))
        assertEquals(listOf("admob", "meta"), loads)
        assertEquals("meta", AdPreloadGroup.INTERSTITIAL.peekValid("u1")!!.adConfig!!.provider)
        assertTrue(unit.ready)

        // Timeout: a network that does not answer in its time is passed over.
        loads.clear()
        unit = load("u2", line("admob", 1, 3.0, timeout = 100, how = "silent"), line("meta", 2, 1.5))
        assertEquals(listOf("admob", "meta"), loads)
        assertEquals(1.5, AdPreloadGroup.INTERSTITIAL.peekValid("u2")!!.eventData.price, 0.001)

        // Floor: an ad priced under its line's floor is not taken; the next line's is.
        loads.clear()
        unit = load("u3", line("admob", 1, 0.5, floor = 1.0), line("meta", 2, 2.0, floor = 1.0))
        assertEquals(listOf("admob", "meta"), loads)
        assertEquals(1, AdPreloadGroup.INTERSTITIAL.countValid("u3"))
        assertEquals("meta", AdPreloadGroup.INTERSTITIAL.peekValid("u3")!!.adConfig!!.provider)

        // Nothing loads: the round ends without an ad.
        loads.clear()
        unit = load("u4", line("admob", 1, 1.0, how = "fail"))
        assertFalse(unit.ready)
    }

    @Test
    fun cacheHandsOutTheHighestPriceFirst() {
        val cache = AdCache2()
        for (price in listOf(1.0, 3.0, 2.0)) {
            val session = ScriptedSession(AdPlacement("admob", adFormat = 2).also { it.adUnitId = "u" }, price, null)
            session.setPrice(price)
            session.onWin()
            cache.addEntry("u", session)
        }
        assertEquals(listOf(3.0, 2.0, 1.0), cache.entriesFor("u").map { it.eventData.price })
        assertEquals(3.0, cache.peekValid("u")!!.eventData.price, 0.0)
    }

    @Test
    fun nativeAdShowsThroughAdManagerInTheScreensLayout() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = android.widget.RelativeLayout(activity)
        var changes = 0
        // Nothing cached yet: no ad, and a load of the native unit starts.
        assertEquals(null, AdManager.showNativeAd(com.video.player.easy.downloader.R.layout.native_quit, activity, layout, { changes++ }, "FD_Ad_Quit_Native", true))
        val end = System.currentTimeMillis() + 5_000
        while (AdPreloadGroup.NATIVE.countValid(AdManager.UNIT_NATIVE) == 0 && System.currentTimeMillis() < end) Thread.sleep(20)
        val ad = AdManager.showNativeAd(com.video.player.easy.downloader.R.layout.native_quit, activity, layout, { changes++ }, "FD_Ad_Quit_Native", true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2.5, ad!!.eventData.price, 0.001)
        assertEquals("FD_Ad_Quit_Native", ad.eventData.sceneId)
        assertEquals(android.view.View.VISIBLE, layout.visibility)
        assertTrue(layout.childCount > 0)
        // The screen's close action ran once, when there was no ad to show; not when one loaded or showed.
        assertEquals(1, changes)
    }

    @Test
    fun adConfigComesFromTheServer() {
        val session = ads.bidding.AdSession()
        session.fetchRemoteConfig(app, true)
        val end = System.currentTimeMillis() + 5_000
        while (session.adConfigs.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        val open = session.adConfigs[AdManager.UNIT_OPEN]!!
        assertEquals(listOf("admob", "topon"), open.networks!!.map { it.provider })
        assertEquals(4, open.networks!![0].networkId)
        assertEquals(AdManager.UNIT_OPEN, open.networks!![0].adUnitId)
        // The request was signed: nonce, timestamp and an uppercase MD5 signature, and the app's bundle.
        val signed = org.json.JSONObject(StandInServer.posted("dinit").lines().last { it.isNotBlank() })
        assertEquals(10, signed.getString("nonce").length)
        assertTrue(signed.getString("sign").matches(Regex("[0-9A-F]{32}")))
        assertTrue(signed.getString("timestamp").toLong() > 0)
        assertEquals(AdSdkConfig.appId, signed.getString("bundle"))
    }
}

package ads

import ads.bidding.BannerRegistry
import ads.bidding.InterstitialRegistry
import ads.bidding.NativeRegistry
import ads.bidding.RewardRegistry
import ads.bidding.SplashRegistry
import adid.DeviceIdHelper
import android.app.Activity
import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.ads2.AdManager
import app.ads2.AfterInitCallback
import app.browser.PrefsStore
import app.dialog2.QuitDialog
import app.report.AdSdkState
import app.report.EventReporter
import app.screenshot.TabNavigator
import apptest.find
import apptest.idle
import apptest.tap
import browser.BrowserStart
import browser.BrowserStart.app
import browser.BrowserStart.await
import browser.BrowserStart.home
import browser.BrowserStart.next
import browser.BrowserStart.overMain
import browser.BrowserStart.shown
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.file.PrivateFileActivity
import com.video.player.easy.downloader.ui.main.MainActivity
import com.video.player.easy.downloader.ui.main.tabs.DownloadTabFragment
import com.video.player.easy.downloader.ui.open.OpenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import vip.StandInServer

/**
 * Jobs H1-H5 and H9 from the app's start, with the ad config from the server stand-in and the
 * networks' stand-ins (AdMob shows a labelled dialog, the others answer no fill). H6 is in
 * AdMediationTest; H8 is here too; H7 waits in src/test/pending/ads.
 */
@RunWith(RobolectricTestRunner::class)
class AdsJobsTest : apptest.AppProcess() {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { StandInServer.start() }
    }

    /** The full-screen ad of [kind] ("app open", "interstitial") that is up now. */
    private fun showing(kind: String): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { d ->
        d.isShowing && find(d.window!!.decorView) { it is TextView && it.text.startsWith("Test ad (AdMob $kind)") } != null
    }

    private fun close(ad: Dialog) = tap(ad.window!!.decorView, "Close")

    /** H1: the launcher start shows the open ad before the main screen, and again on return to the foreground. */
    @Test
    fun openAdShowsAtStartAndOnReturn() = openAdAtStartAndOnReturn()

    /** H1, H6: Meta first on the open unit; its ad is dropped from the cache (its SDK cannot start here), so AdMob's loads and shows. */
    @Test
    fun openAdFallsThroughADroppedAdToTheNextNetwork() {
        val config = java.nio.file.Files.readString(StandInServer.data.resolve("ad_config.json"))
            .replaceFirst("\"admob\", \"timeoutMillis\": 8000, \"priority\": 1", "\"meta\", \"timeoutMillis\": 8000, \"priority\": 1")
            .replaceFirst("\"topon\"", "\"admob\"")
        val session = AdManager.configSession
        fun fetched(provider: String) { // the server's config is in, and no fetch of it is on its way
            val end = System.currentTimeMillis() + 10_000
            while ((session.fetching.get() || session.adConfigs[AdManager.UNIT_OPEN]?.networks?.first()?.provider != provider) && System.currentTimeMillis() < end) {
                session.fetchRemoteConfig(app, true)
                Thread.sleep(50)
            }
        }
        try {
            StandInServer.serving("ad_config.json", config) { fetched("meta"); openAdAtStartAndOnReturn() }
        } finally { fetched("admob") }
    }

    private fun openAdAtStartAndOnReturn() {
        PrefsStore.putValue(true, "fbzpxqjVLM")
        PrefsStore.putValue(true, "fDmOSSPdTx")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val open = Robolectric.buildActivity(OpenActivity::class.java, launch).setup()
        val ad = await { showing("app open") }
        assertNull(shadowOf(open.get()).nextStartedActivity)
        close(ad)
        val main = Robolectric.buildActivity(MainActivity::class.java, next(open.get())).setup()
        open.pause().stop().destroy()
        await { SplashRegistry.shared.isUnitReady(AdManager.UNIT_OPEN).takeIf { it } }
        main.pause().stop()
        main.restart().resume()
        await { showing("app open") }
    }

    /** H2: a bottom-tab switch shows an interstitial over the main screen. */
    @Test
    fun downloadTabShowsAnInterstitial() {
        val main = home()
        await { InterstitialRegistry.shared.isUnitReady(AdManager.UNIT_INSERT).takeIf { it } }
        main.binding.bottomBar.llDownload.performClick()
        close(await { showing("interstitial") })
        assertTrue(TabNavigator.currentFragment is DownloadTabFragment)
    }

    /** H3: the quit sheet shows a native ad. */
    @Test
    fun quitSheetShowsANativeAd() {
        val main = home()
        await { NativeRegistry.shared.isUnitReady(AdManager.UNIT_NATIVE).takeIf { it } }
        // Battery optimisation ignored and no notification permission: the quit sheet (as in A4).
        shadowOf(app.getSystemService(android.os.PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        val quit = shown<QuitDialog>(main)
        await { quit.binding.rlAd.childCount.takeIf { it > 0 } }
        assertEquals(View.VISIBLE, quit.binding.rlAdParent.visibility)
    }

    /** H3: each player's pause ad comes on its later resumes (not the first, before playback) and stays until the user closes it. */
    @Test
    fun playerPauseAdStaysUntilClosed() {
        val names = listOf("clip.mp4", "song.mp3")
        names.forEach { files.Home.downloaded(it) }
        val main = home()
        await { NativeRegistry.shared.isUnitReady(AdManager.UNIT_NATIVE).takeIf { it } }
        val tab = files.Home.playerTab(main).requireView()
        for (name in names) {
            assertTrue(files.Home.showsRow(tab, name))
            tap(tab, name)
            BrowserStart.main.pause()
            val intent = next(main)
            val player = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
            BrowserStart.main.stop()
            idle(30) // a device up for more than the native refresh interval (this host's clock starts at boot)
            await { NativeRegistry.shared.isUnitReady(AdManager.UNIT_NATIVE).takeIf { it } }
            player.pause().resume()
            val ad = player.get().findViewById<View>(R.id.cl_ad)!!
            await { find(ad) { it is TextView && it.text.toString() == "Test ad (AdMob native)" } }
            idle(2)
            assertTrue(name, ad.isShown)
            player.get().findViewById<View>(R.id.iv_close)!!.performClick()
            assertEquals(View.GONE, ad.visibility)
            player.pause().stop().destroy()
            BrowserStart.main.restart().resume()
        }
    }

    /** H4: the Download tab shows the banner under it. */
    @Test
    fun downloadTabShowsTheBanner() {
        val main = home()
        await { BannerRegistry.shared.isUnitReady(AdManager.UNIT_BANNER).takeIf { it } }
        main.binding.bottomBar.llDownload.performClick()
        showing("interstitial")?.let { close(it) }
        await { main.binding.rlBanner.takeIf { it.visibility == View.VISIBLE && it.childCount > 0 } }
    }

    /** H4: the private folder's list shows the banner at its foot. */
    @Test
    fun vaultListShowsTheBanner() {
        val main = home()
        await { BannerRegistry.shared.isUnitReady(AdManager.UNIT_BANNER).takeIf { it } }
        BrowserStart.tab().binding.viewHome.llPrivate.performClick()
        val vault = Robolectric.buildActivity(PrivateFileActivity::class.java, next(main)).setup().get()
        await { vault.binding.rlBanner.takeIf { it.visibility == View.VISIBLE && it.childCount > 0 } }
    }

    /** H9: a user whom the server reports paid (the stand-in says so only when a test asks) gets no ads. */
    @Test
    fun vipUserGetsNoAds() = StandInServer.serving("user_power.json", """{"user_power_info":{"vip_flag":1,"sub_status":1,"try_flag":0,"life_time_flag":0}}""") {
        com.video.player.easy.downloader.app.BaseApplication.firstLaunchTime = -1L // a first launch: the status sync runs
        val main = home()
        await { AdManager.isVip().takeIf { it } }
        overMain { } // back to the foreground, where the ads load again for users who are not VIP
        repeat(8) { idle(); Thread.sleep(250) }
        main.binding.bottomBar.llDownload.performClick()
        idle()
        assertNull(showing("app open") ?: showing("interstitial"))
        assertFalse(SplashRegistry.shared.isUnitReady(AdManager.UNIT_OPEN) || InterstitialRegistry.shared.isUnitReady(AdManager.UNIT_INSERT))
    }

    /** H5: a rewarded ad loads through the mediation like the other formats (no screen shows one). */
    @Test
    fun rewardedAdLoads() {
        home()
        RewardRegistry.shared.requestAd(AdManager.UNIT_REWARD, true, null)
        await { RewardRegistry.shared.isUnitReady(AdManager.UNIT_REWARD).takeIf { it } }
    }

    /**
     * H8: the start's ad-id read (Play services' bind refused here: the code's own fallback) runs the
     * queued reporting start; with an id from an earlier read, the device id is stored and SIGN_UP logged.
     */
    @Test
    fun adIdReadStartsReportingAndStoresTheDeviceId() {
        home()
        await { (AdSdkState.initialized && DeviceIdHelper.pendingCallbacks.isEmpty() && !DeviceIdHelper.initialized.get()).takeIf { it } }
        assertNull(DeviceIdHelper.getCachedId(app))
        PrefsStore.putValue("38400000-8cf0-11bd-b23e-10b96e40000d", "key_ad_id")
        EventReporter.initSdks(AfterInitCallback(18))
        await { PrefsStore.getBoolean("KEY_AF_SIGN_UP", false).takeIf { it } }
        assertEquals("384000008cf011bdb23e10b96e40000d", DeviceIdHelper.getCachedId(app))
    }

    /** H8: back within 5 s of a click on an interstitial (its page opened outside the app), the app reports the click's return. */
    @Test
    fun adClickReturnIsReported() {
        val main = home()
        await { InterstitialRegistry.shared.isUnitReady(AdManager.UNIT_INSERT).takeIf { it } }
        main.binding.bottomBar.llDownload.performClick()
        find(await { showing("interstitial") }.window!!.decorView) { it is TextView && it.text.startsWith("Test ad") }!!.performClick()
        BrowserStart.main.pause().stop()
        BrowserStart.main.restart().resume()
        val report = await { ShadowLog.getLogsForTag("EventReporter").firstOrNull { it.msg.startsWith("ad_error_click") } }
        assertTrue(report.msg, report.msg.contains("d5dq=FD_Tab_Click_Insert")) // the clicked ad's scene
    }
}

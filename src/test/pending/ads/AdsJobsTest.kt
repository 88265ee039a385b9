package ads

import ads.bidding.AdSession
import ads.bidding.BannerRegistry
import ads.bidding.InterstitialRegistry
import ads.bidding.NativeRegistry
import ads.bidding.RewardRegistry
import ads.bidding.SplashRegistry
import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.ads2.AdManager
import app.browser.PrefsStore
import app.dialog2.QuitDialog
import app.screenshot.TabNavigator
import browser.BrowserStart.app
import browser.BrowserStart.await
import browser.BrowserStart.home
import browser.BrowserStart.idle
import browser.BrowserStart.next
import browser.BrowserStart.shown
import com.video.player.easy.downloader.ui.main.MainActivity
import com.video.player.easy.downloader.ui.main.tabs.DownloadTabFragment
import com.video.player.easy.downloader.ui.open.OpenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import vip.StandInServer

/**
 * Jobs H1-H5, H7 from the app's start, with the ad config from the server stand-in and the
 * networks' stand-ins (AdMob shows a labelled dialog, the others answer no fill). H6 and H9 are in
 * src/test/java/ads/AdMediationTest.kt.
 */
@RunWith(RobolectricTestRunner::class)
class AdsJobsTest : apptest.AppProcess() {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { StandInServer.start() }
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The full-screen ad of [kind] ("app open", "interstitial") that is up now. */
    private fun showing(kind: String): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { d ->
        d.isShowing && texts(d.window!!.decorView).any { it.startsWith("Test ad (AdMob $kind)") }
    }

    private fun close(ad: Dialog) {
        var close: View? = null
        fun find(v: View) { if (v is Button && v.text.toString() == "Close") close = v else if (v is ViewGroup) (0 until v.childCount).forEach { find(v.getChildAt(it)) } }
        find(ad.window!!.decorView)
        close!!.performClick()
        idle()
    }

    /** H1: the launcher start shows the open ad before the main screen, and again on return to the foreground. */
    @Test
    fun openAdShowsAtStartAndOnReturn() {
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
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        val quit = shown<QuitDialog>(main)
        await { quit.binding.rlAd.childCount.takeIf { it > 0 } }
        assertEquals(View.VISIBLE, quit.binding.rlAdParent.visibility)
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

    /** H5: a rewarded ad loads through the mediation like the other formats (no screen shows one). */
    @Test
    fun rewardedAdLoads() {
        home()
        RewardRegistry.shared.requestAd(AdManager.UNIT_REWARD, true, null)
        await { RewardRegistry.shared.isUnitReady(AdManager.UNIT_REWARD).takeIf { it } }
    }

    /** H7: the config fetched at start is stored; the next start uses it at once and, synced under 3 h ago, fetches none. */
    @Test
    fun adConfigIsStoredAndReusedOnTheNextStart() {
        home()
        await { SplashRegistry.shared.isUnitReady(AdManager.UNIT_OPEN).takeIf { it } }
        val fetches = StandInServer.posted("dinit").lines().count { it.isNotBlank() }
        assertTrue(fetches > 0)
        val next = AdSession()
        next.loadWithCallback(app, null)
        assertTrue(next.adConfigs.containsKey(AdManager.UNIT_OPEN))
        repeat(8) { idle(); Thread.sleep(250) }
        assertEquals(fetches, StandInServer.posted("dinit").lines().count { it.isNotBlank() })
    }
}

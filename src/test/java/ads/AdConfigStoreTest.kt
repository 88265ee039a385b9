package ads

import ads.bidding.AdSession
import ads.bidding.SplashRegistry
import app.ads2.AdManager
import browser.BrowserStart.app
import browser.BrowserStart.await
import browser.BrowserStart.home
import browser.BrowserStart.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import vip.StandInServer

/** Job H7: the ad config store is MMKV, whose native part the host gives (apptest.JvmMmkv). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [apptest.JvmMmkv::class], instrumentedPackages = ["com.tencent.mmkv"])
class AdConfigStoreTest : apptest.AppProcess() {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { StandInServer.start() }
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

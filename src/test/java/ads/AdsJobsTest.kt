package ads

import ads.bidding.RewardRegistry
import app.ads2.AdManager
import browser.BrowserStart.app
import browser.BrowserStart.await
import browser.BrowserStart.home
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import vip.StandInServer

/**
 * Job H5 from the app's start, with the ad config from the server stand-in and the networks'
 * stand-ins. H6 and H9 are in AdMediationTest; H1-H4 and H7 wait in src/test/pending/ads.
 */
@RunWith(RobolectricTestRunner::class)
class AdsJobsTest : apptest.AppProcess() {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { StandInServer.start() }
    }

    /** H5: a rewarded ad loads through the mediation like the other formats (no screen shows one). */
    @Test
    fun rewardedAdLoads() {
        home()
        RewardRegistry.shared.requestAd(AdManager.UNIT_REWARD, true, null)
        await { RewardRegistry.shared.isUnitReady(AdManager.UNIT_REWARD).takeIf { it } }
    }
}

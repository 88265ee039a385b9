package browser

import android.view.View
import app.screenshot.TabNavigator
import app.tab.SwitchTabActivity
import browser.BrowserStart.app
import browser.BrowserStart.await
import browser.BrowserStart.home
import browser.BrowserStart.idle
import browser.BrowserStart.next
import browser.BrowserStart.overMain
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.main.MainActivity
import com.video.player.easy.downloader.ui.main.tabs.DownloadTabFragment
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Job B3: tabs, normal and private, and the tab switcher. */
@RunWith(RobolectricTestRunner::class)
class BrowserTabsTest : apptest.AppProcess() {
    /** B3: the tab button saves the page's thumbnail and opens the switcher, where a private tab is added. */
    @Test
    fun tabSwitcherAddsAPrivateTab() {
        val main = home()
        val shot = TabNavigator.normalTabs[TabNavigator.currentIndex].shotId
        main.binding.bottomBar.llTabSwitcher.performClick()
        val intent = next(main)
        val thumb = File(app.filesDir, "BUNDLE_SHOT_$shot")
        assertTrue(thumb.exists())
        overMain {
            val switcher = Robolectric.buildActivity(SwitchTabActivity::class.java, intent).setup().get()
            idle()
            assertNotNull(switcher.screenshotCache[thumb.absolutePath]) // the tab's row shows its thumbnail
            switcher.binding.tvNotrace.performClick()
            assertTrue(switcher.binding.tvNotrace.isSelected && !switcher.binding.tvNormal.isSelected) // the private label is the marked one
            // the list's diff runs on a worker: the private page (no tabs yet) shows before the add
            assertTrue(apptest.waitFor { switcher.binding.rvTabs.adapter!!.itemCount == 0 })
            switcher.binding.ivAdd.performClick()
            await { switcher.isFinishing.takeIf { it } }
        }
        assertTrue(TabNavigator.privateMode)
        assertEquals(1, TabNavigator.privateTabs.size)
    }

    /** Opens the tab switcher from the bottom bar, makes the [taps] and waits until it closes. */
    private fun inSwitcher(main: MainActivity, taps: (SwitchTabActivity) -> Unit) {
        main.binding.bottomBar.llTabSwitcher.performClick()
        val intent = next(main)
        overMain {
            val switcher = Robolectric.buildActivity(SwitchTabActivity::class.java, intent).setup().get()
            taps(switcher)
            await { switcher.isFinishing.takeIf { it } }
        }
    }

    /** B3: back in normal mode from the second of two private tabs, the private page is cleared in the switcher, then a private tab is added. */
    @Test
    fun clearedPrivatePageTakesANewTabAfterLeavingItsSecondTab() {
        val main = home()
        val rows = { s: SwitchTabActivity, n: Int -> assertTrue(apptest.waitFor { s.binding.rvTabs.adapter!!.itemCount == n }) }
        inSwitcher(main) { it.binding.tvNotrace.performClick(); rows(it, 0); it.binding.ivAdd.performClick() }
        inSwitcher(main) { it.binding.ivAdd.performClick() } // a second private tab, the current one
        inSwitcher(main) { // the normal page's tab: normal mode again
            it.binding.tvNormal.performClick()
            rows(it, 1)
            assertTrue(apptest.waitFor { it.binding.rvTabs.findViewHolderForAdapterPosition(0) != null })
            it.binding.rvTabs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rl_container)!!.performClick()
        }
        assertTrue(!TabNavigator.privateMode && TabNavigator.privateTabs.size == 2)
        Thread.sleep(510); main.binding.bottomBar.llDownload.performClick(); idle() // normal tab 1 (downloads) is current
        inSwitcher(main) { // a private tab closed while normal browsing: the normal current tab stays
            it.binding.tvNotrace.performClick(); rows(it, 2)
            assertTrue(apptest.waitFor { it.binding.rvTabs.findViewHolderForAdapterPosition(0) != null })
            it.binding.rvTabs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.fl_close)!!.performClick()
            rows(it, 1); assertEquals(1, TabNavigator.currentIndex); it.onBackPressed()
        }
        assertTrue(TabNavigator.currentFragment is DownloadTabFragment)
        inSwitcher(main) { it.binding.tvNotrace.performClick(); rows(it, 1); it.binding.ivDelete.performClick(); idle(); it.binding.ivAdd.performClick() }
        assertTrue(TabNavigator.privateMode)
        assertEquals(1, TabNavigator.privateTabs.size)
    }

    /** B3: closing the current tab (downloads) in the switcher leaves one tab, and the web tab before it is current. */
    @Test
    fun closingTheCurrentTabSelectsTheOneBefore() {
        val main = home()
        main.binding.bottomBar.llDownload.performClick()
        idle()
        assertEquals(2, TabNavigator.normalTabs.size)
        main.binding.bottomBar.llTabSwitcher.performClick()
        val intent = next(main)
        overMain {
            val switcher = Robolectric.buildActivity(SwitchTabActivity::class.java, intent).setup().get()
            val rows = switcher.binding.rvTabs
            assertTrue(apptest.waitFor { rows.findViewHolderForAdapterPosition(1) != null })
            rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.fl_close)!!.performClick()
            idle()
            assertEquals(1, rows.adapter!!.itemCount)
            assertEquals("Open tabs (1)", switcher.binding.tvTitle.text.toString()) // the title carries the count
            switcher.onBackPressed()
        }
        assertEquals(1, TabNavigator.normalTabs.size)
        assertEquals(0, TabNavigator.currentIndex)
        assertTrue(TabNavigator.currentFragment is WebViewTabFragment)
    }
}

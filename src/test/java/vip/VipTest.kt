package vip

import android.content.Intent
import android.graphics.Paint
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import apptest.find
import app.bookmark.NavigationItem2
import app.browser.PrefsStore
import app.screenshot.TabNavigator
import app.browser.SessionClock
import app.util2.AppHelper
import browser.BrowserStart
import browser.BrowserStart.app
import browser.BrowserStart.await
import browser.BrowserStart.home
import browser.BrowserStart.idle
import browser.BrowserStart.next
import browser.BrowserStart.overMain
import browser.BrowserStart.tab
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.ui.vip.VipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files
import java.util.concurrent.TimeUnit

/** Jobs G1-G3: the VIP screen, the VIP status sync and the app's server calls, from the main screen. */
@RunWith(RobolectricTestRunner::class)
class VipTest : apptest.AppProcess() {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { StandInServer.start() }
    }

    /** A first launch (a new process: its first screen starts the sign-in), no plans cached from an earlier fetch. */
    @Before
    fun firstLaunch() {
        BaseApplication.firstLaunchTime = -1L
        PrefsStore.putValue(-1L, "gskAcewedB")
    }

    /** The VIP crown on the browser home opens the VIP screen. */
    private fun vipScreen(): VipActivity {
        val main = home()
        tab().binding.viewHome.ivVip.performClick()
        val intent = next(main)
        assertEquals(0, intent.getIntExtra("rgWekodRbv", 5))
        return Robolectric.buildActivity(VipActivity::class.java, intent).setup().get()
    }

    private fun reopen(): VipActivity =
        Robolectric.buildActivity(VipActivity::class.java, Intent(app, VipActivity::class.java)).setup().get().also { idle() }

    /** The shown text [text] on the VIP screen. */
    private fun text(vip: VipActivity, text: String): View = find(vip.window.decorView) { it.isShown && it is TextView && it.text.toString() == text }!!

    /** A finger's tap on the screen over [v]: the window hands it to the view under the finger. */
    private fun touch(v: View) {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            v.rootView.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idle() // the click the release posts
    }

    private fun yearOriginal(vip: VipActivity) = await { vip.binding.tvItem1End.text.toString().takeIf { it.startsWith("$") } }

    /** G1: the server's plans fill the cards, the recommended one is chosen; Pay goes to billing, which answers unpaid. */
    @Test
    fun vipScreenOffersTheServersPlansAndBuyingStaysUnpaid() {
        val vip = vipScreen()
        assertEquals("$59.88", yearOriginal(vip))
        assertTrue(vip.binding.tvItem1End.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        text(vip, "$4.99 / month")
        assertEquals(View.GONE, vip.binding.tvOff0.visibility)
        assertEquals("50% OFF", vip.binding.tvOff1.text.toString())
        assertEquals("vip_year", vip.selectedItem!!.goodsId)
        text(vip, "$29.99 a year. Renews until you cancel.")

        vip.binding.tvPay.performClick()
        idle(3)
        assertEquals(0, PrefsStore.getInt("WisqCNYCNg", 0))
        assertEquals(View.GONE, vip.binding.tvBomSucceed.visibility)
        assertEquals(View.VISIBLE, vip.binding.clItem0.visibility)
    }

    /** G1 restore: billing answers unpaid (no Play service here): the wait closes, the user stays unpaid. */
    @Test
    fun restoreClosesItsWaitAndStaysUnpaid() {
        val vip = vipScreen()
        touch(text(vip, "Restore"))
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().contains(vip.dialogHelper))
        idle(3)
        assertFalse(vip.dialogHelper.isShowing)
        assertEquals(0, PrefsStore.getInt("WisqCNYCNg", 0))
    }

    /** G1 rule: plans are reused for 8 hours after a fetch, then fetched again. */
    @Test
    fun plansAreKeptEightHoursThenFetchedAgain() {
        yearOriginal(vipScreen())
        val cheaper = Files.readString(StandInServer.data.resolve("pay_goods.json")).replace("$59.88", "$49.88")
        StandInServer.serving("pay_goods.json", cheaper) {
            assertEquals("$59.88", yearOriginal(reopen()))
            PrefsStore.putValue(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(9), "gskAcewedB")
            val vip = reopen()
            assertEquals("$49.88", await { vip.binding.tvItem1End.text.toString().takeIf { it == "$49.88" } })
        }
    }

    /** G1 rules: a card picks its plan, a card with no plan keeps the choice; no plans from the server leave nothing to buy. */
    @Test
    fun cardsPickTheirPlanAndNoPlansLeaveNothingToBuy() {
        val vip = vipScreen()
        yearOriginal(vip)
        touch(text(vip, "$4.99 / month"))
        assertEquals("vip_month", vip.selectedItem!!.goodsId)
        text(vip, "$4.99 a month. Renews until you cancel.")
        touch(vip.binding.clItem2)
        assertEquals("vip_month", vip.selectedItem!!.goodsId)

        PrefsStore.putValue(-1L, "gskAcewedB")
        StandInServer.serving("pay_goods.json", "{\"items\": []}") {
            val empty = reopen()
            await { empty.binding.tvOff0.text.toString().takeIf { it == "0% OFF" && empty.binding.tvItem0Start.text.toString() == " " } }
            touch(text(empty, "Subscribe")) // the button is there with no plans
            idle(2)
            assertNull(empty.selectedItem)
            assertEquals(0, PrefsStore.getInt("WisqCNYCNg", 0))
        }
    }

    /** G2: back on the main screen the app asks the server for the VIP status once; the unpaid answer agrees, so no retry and no change. */
    @Test
    fun statusSyncAsksOnceAndKeepsAnUnpaidUserUnpaid() {
        home()
        await { SessionClock.userIdFromAuth.takeIf { it != -1L } }
        repeat(8) { idle(); Thread.sleep(250) }
        val asked = AppHelper.attemptCount
        overMain { }
        repeat(24) { idle(); Thread.sleep(250) }
        assertEquals(asked + 1, AppHelper.attemptCount)
        assertEquals(0, PrefsStore.getInt("WisqCNYCNg", 0))
    }

    /** G3: at start the app signs in (main/enter), then takes its settings (overallConfig) and speed-dial sites (shortcutBookmark). */
    @Test
    fun startSignsInAndTakesSettingsAndSitesFromTheServer() {
        home()
        val user = await { SessionClock.userIdFromAuth.takeIf { it != -1L } }
        assertTrue(user >= 1000)
        assertEquals("http://127.0.0.1/try.mp4", await { PrefsStore.getString("hlRFsbTCmV", null) })
        assertEquals("http://127.0.0.1/push.png", PrefsStore.getString("pmHPWRvOpk", null))
        await { PrefsStore.getBoolean("CzpIomlgpO$user", false).takeIf { it } }
        // The server's sites are the signed-in user's tiles on the home speed dial (from the next start).
        BrowserStart.main.pause().stop().destroy()
        TabNavigator.reset()
        home()
        val table = tab().binding.viewHome.navigationTable
        await { (0 until table.adapter.itemCount).firstOrNull { (table.adapter.getItem(it) as NavigationItem2).url == "https://www.wikipedia.org" } }
    }
}

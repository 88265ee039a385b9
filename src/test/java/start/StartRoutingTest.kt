package start

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.work.WorkManager
import app.browser.PrefsStore
import app.screenshot.TabNavigator
import com.video.player.easy.downloader.ui.main.MainActivity
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import com.video.player.easy.downloader.ui.open.OpenActivity
import com.video.player.easy.downloader.ui.open.OpenSharingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Jobs A1-A4: start, routing of links, shortcuts and shares, and quitting, from the app's own entry points. */
@RunWith(RobolectricTestRunner::class)
class StartRoutingTest : apptest.AppProcess() {
    private val app get() = RuntimeEnvironment.getApplication()
    private val url = "https://example.com/clip.mp4"

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The welcome page and consent were accepted on an earlier run. */
    private fun returningUser() {
        PrefsStore.putValue(true, "fbzpxqjVLM")
        PrefsStore.putValue(true, "fDmOSSPdTx")
    }

    private fun open(intent: Intent): Intent {
        val activity = Robolectric.buildActivity(OpenActivity::class.java, intent).setup().get()
        var next: Intent? = null
        for (i in 0 until 20) {
            idle(1)
            next = shadowOf(activity).nextStartedActivity
            if (next != null) break
        }
        return next!!
    }

    private fun main(intent: Intent): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle(1) }

    @Test
    fun firstStartAcceptsWelcomeAndShowsHomeTabs() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val open = Robolectric.buildActivity(OpenActivity::class.java, launch).setup().get()
        idle(3)
        open.binding.cbContent.performClick()
        assertTrue(open.binding.btnStart.isEnabled)
        open.binding.btnStart.performClick()
        var next: Intent? = null
        for (i in 0 until 15) {
            idle(1)
            next = shadowOf(open).nextStartedActivity
            if (next != null) break
        }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(PrefsStore.getBoolean("fbzpxqjVLM", false))
        val home = main(next)
        assertTrue(home.binding.bottomBar.llDownload.isShown && home.binding.bottomBar.llPlayer.isShown)
        assertTrue(TabNavigator.currentFragment is WebViewTabFragment)
        // AppInitTask's start work ends by queueing the resident notification's worker.
        assertTrue(apptest.waitFor { WorkManager.getInstance(app).getWorkInfosForUniqueWork("NotifyWorker").get().isNotEmpty() })
    }

    @Test
    fun viewLinkOpensInAWebTab() {
        returningUser()
        val next = open(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        assertEquals(url, next.getStringExtra("KEY_INTENT_URL"))
        val home = main(next)
        assertEquals(url, home.pendingUrl)
        assertTrue(TabNavigator.currentFragment is WebViewTabFragment)
    }

    @Test
    fun shortcutOpensItsPage() {
        returningUser()
        val shortcut = Intent(Intent.ACTION_MAIN).putExtra("mfEtooBqPt", url).putExtra("eoBEuhYspa", "Clip")
        val next = open(shortcut)
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(url, next.getStringExtra("KEY_INTENT_URL"))
    }

    @Test
    fun pushNotificationOpensItsLink() {
        returningUser()
        val push = Intent(app, OpenActivity::class.java).putExtra("type", "1").putExtra("link_url", url).putExtra("copy_id", "c1")
        val next = open(push)
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(url, next.getStringExtra("KEY_INTENT_URL"))
    }

    @Test
    fun sharedTextReachesTheBrowser() {
        returningUser()
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "look $url")
        val sharing = Robolectric.buildActivity(OpenSharingActivity::class.java, share).setup().get()
        idle(1)
        val next = shadowOf(sharing).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, next.action)
        assertEquals("look $url", next.getStringExtra(Intent.EXTRA_TEXT))
        main(next)
        assertEquals(2, TabNavigator.normalTabs.size)
    }

    @Test
    fun backOnHomeAsksBeforeQuitting() {
        returningUser()
        val home = main(Intent(app, MainActivity::class.java))
        // What the platform calls for the back key.
        @Suppress("DEPRECATION") home.onBackPressed()
        // The quit flow checks the battery setting on the IO dispatcher first.
        var shown = false
        for (i in 0 until 50) {
            Thread.sleep(20)
            idle(1)
            shown = home.supportFragmentManager.fragments.any { it is DialogFragment && it.isAdded }
            if (shown) break
        }
        assertTrue(shown)
        // Battery optimisation ignored and no notification permission: the quit sheet, whose confirm ends the app.
        shadowOf(app.getSystemService(android.os.PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
        @Suppress("DEPRECATION") home.onBackPressed()
        var quit: app.dialog2.QuitDialog? = null
        for (i in 0 until 50) {
            Thread.sleep(20)
            idle(1)
            quit = home.supportFragmentManager.fragments.filterIsInstance<app.dialog2.QuitDialog>().firstOrNull { it.isAdded }
            if (quit != null) break
        }
        quit!!.binding.btnConfirm.performClick()
        for (i in 0 until 50) {
            Thread.sleep(20)
            idle(1)
            if (home.isFinishing) break
        }
        assertTrue(home.isFinishing)
    }
}

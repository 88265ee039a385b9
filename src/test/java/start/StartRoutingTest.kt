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
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        // A tap on Start before the privacy box is ticked does nothing.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { open.binding.btnStart.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
        idle(1)
        assertFalse(PrefsStore.getBoolean("fbzpxqjVLM", false))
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

    /** Back on home: the quit flow checks the battery setting on the IO dispatcher, then shows a dialog of type [T]. */
    private inline fun <reified T : DialogFragment> back(home: MainActivity): T {
        @Suppress("DEPRECATION") home.onBackPressed() // what the platform calls for the back key
        var shown: T? = null
        assertTrue(apptest.waitFor { shown = home.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isAdded }; shown != null })
        return shown!!
    }

    @Test
    fun backOnHomeAsksBeforeQuitting() {
        returningUser()
        val start = { Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().also { idle(1) } }
        // A fresh device: the battery guide; back from its settings page without the exemption, the app ends.
        var home = start()
        // A rotation recreates home without sending the app to the background: no "left at" time is stored.
        val left = PrefsStore.getLong("kFbhLTJoUM", 0)
        home.configurationChange(android.content.res.Configuration(home.get().resources.configuration).apply { orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE }); idle(1)
        assertEquals(left, PrefsStore.getLong("kFbhLTJoUM", 0))
        back<app.dialogs.BatteryIgnoreDialog>(home.get()).binding.btnConfirm.performClick()
        val settings = shadowOf(home.get()).nextStartedActivityForResult
        assertEquals(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, settings.intent.action)
        shadowOf(home.get()).receiveResult(settings.intent, android.app.Activity.RESULT_CANCELED, null)
        assertTrue(apptest.waitFor { home.get().isFinishing })
        // Battery optimisation ignored and no notification permission: the quit sheet, whose confirm ends the app.
        home.destroy()
        shadowOf(app.getSystemService(android.os.PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        home = start()
        back<app.dialog2.QuitDialog>(home.get()).binding.btnConfirm.performClick()
        assertTrue(apptest.waitFor { home.get().isFinishing })
        // Notifications allowed as well: the quit dialog, whose confirm ends the app.
        home.destroy()
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        home = start()
        back<app.dialog2.QuitAppDialog>(home.get()).binding.comfirm.performClick()
        assertTrue(apptest.waitFor { home.get().isFinishing })
    }
}

package browser

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.browser.PrefsStore
import app.screenshot.TabNavigator
import com.video.player.easy.downloader.ui.main.MainActivity
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The app's start for the browser tests: a returning user on the main screen (as StartRoutingTest). */
object BrowserStart {
    val app get() = RuntimeEnvironment.getApplication()
    lateinit var main: ActivityController<MainActivity>

    fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** A returning user opens the main screen; the shared WebView then answers each load as a finished page. */
    fun home(): MainActivity {
        PrefsStore.putValue(true, "fbzpxqjVLM")
        PrefsStore.putValue(true, "fDmOSSPdTx")
        main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        idle()
        shadowOf(web()).performSuccessfulPageLoadClientCallbacks()
        return main.get()
    }

    fun web(): WebView = TabNavigator.browserState!!.webView!!
    fun tab(): WebViewTabFragment = TabNavigator.currentFragment as WebViewTabFragment

    /** Another screen covers the main one while [block] runs, then the user comes back. */
    fun <T> overMain(block: () -> T): T {
        main.pause().stop()
        val result = block()
        main.restart().resume()
        idle()
        return result
    }

    /** Idles the main looper (and lets background work run) until [get] gives a value. */
    fun <T : Any> await(seconds: Int = 20, get: () -> T?): T {
        val end = System.nanoTime() + seconds * 1_000_000_000L // as long in wall time, for a slow machine
        var i = 0
        while (i++ < seconds * 4 || System.nanoTime() < end) {
            get()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(100)
        }
        return get() ?: throw AssertionError("nothing came within $seconds s")
    }

    fun next(activity: Activity): Intent = await { shadowOf(activity).nextStartedActivity }

    inline fun <reified T : Fragment> shown(activity: FragmentActivity): T =
        await { activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isAdded } }
}

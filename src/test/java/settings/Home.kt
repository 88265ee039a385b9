/*
 * Helpers that bring a test to the Me screen and find fragments on it. me() starts from the home
 * activity that main() returns and taps the settings icon on the current WebViewTabFragment. It
 * then takes the activity that tap started as a MeActivity and picks out its MeTabFragment. all()
 * walks a FragmentManager depth first, and shown() uses that walk to find the visible fragment of
 * a given type.
 */
package settings

import apptest.idle
import apptest.app
import apptest.open
import apptest.follow
import apptest.main
import apptest.io
import apptest.waitFor
import apptest.io
import apptest.find
import apptest.tap
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.browser.PrefsStore
import app.browser.SessionClock
import app.screenshot.TabNavigator
import com.video.player.easy.downloader.ui.main.MainActivity
import com.video.player.easy.downloader.ui.main.MeActivity
import com.video.player.easy.downloader.ui.main.tabs.MeTabFragment
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Start as a returning user; reach the Me (settings) screen from the home page. */
object Home {

    /** Home page -> settings icon -> the Me screen and its fragment. */
    fun me(): Pair<MeActivity, MeTabFragment> {
        val home = main()
        (TabNavigator.currentFragment as WebViewTabFragment).binding.viewHome.ivSetting.performClick()
        idle()
        // follow(home) gives the activity the click started. If anything other than a MeActivity
        // was started, this cast throws ClassCastException.
        val me = follow(home) as MeActivity
        // Only top-level fragments are searched here. single() throws if there is no MeTabFragment
        // or more than one.
        return me to me.supportFragmentManager.fragments.filterIsInstance<MeTabFragment>().single()
    }

    /** Every added fragment of [fm], nested ones too. */
    fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Because T is reified, filterIsInstance can test for it at run time. all() lists each parent
     * before its children, so lastOrNull picks the deepest or latest added match. For example, a
     * dialog D holding child C gives the list [D, C]. Returns null when no added fragment of type
     * T exists.
     */
    inline fun <reified T : Fragment> shown(activity: FragmentActivity): T? =
        all(activity.supportFragmentManager).filterIsInstance<T>().lastOrNull { it.isAdded }

}

package browser

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.GeolocationPermissions
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.recyclerview.widget.RecyclerView
import app.bookmark.NavigationItem2
import app.bookmark.menu.SslErrorDialog
import app.bookmark.menu.ToolsDialog
import app.browser.NavigationShortcuts
import app.browser.SearchEngines
import app.browser.StatusCoded
import app.dialogs.ConfirmDialogFragment
import app.screenshot.TabNavigator
import app.search.SearchActivity
import app.tab.SwitchTabActivity
import browser.BrowserStart.app
import browser.BrowserStart.await
import browser.BrowserStart.home
import browser.BrowserStart.idle
import browser.BrowserStart.next
import browser.BrowserStart.overMain
import browser.BrowserStart.shown
import browser.BrowserStart.tab
import browser.BrowserStart.web
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.db.BrowserDB
import com.video.player.easy.downloader.ui.about.AboutActivity
import com.video.player.easy.downloader.ui.main.MeActivity
import com.video.player.easy.downloader.ui.open.InWebActivity
import menu.DownloadDialogX
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import java.io.File
import java.util.concurrent.CompletableFuture

/** Job B3 (pending: see NOTES.md). */
@RunWith(RobolectricTestRunner::class)
class BrowserTabsTest : apptest.AppProcess() {
    /** B3: the tab button saves the page's thumbnail and opens the switcher, where a private tab is added. */
    @Test
    fun tabSwitcherAddsAPrivateTab() {
        val main = home()
        val shot = TabNavigator.normalTabs[TabNavigator.currentIndex].shotId
        main.binding.bottomBar.llTabSwitcher.performClick()
        val intent = next(main)
        assertTrue(File(app.filesDir, "BUNDLE_SHOT_$shot").exists())
        overMain {
            val switcher = Robolectric.buildActivity(SwitchTabActivity::class.java, intent).setup().get()
            idle()
            switcher.binding.tvNotrace.performClick()
            idle()
            switcher.binding.ivAdd.performClick()
            await { switcher.isFinishing.takeIf { it } }
        }
        assertTrue(TabNavigator.privateMode)
        assertEquals(1, TabNavigator.privateTabs.size)
    }

}

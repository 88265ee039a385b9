package browser

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.text.Spanned
import android.text.style.ClickableSpan
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.GeolocationPermissions
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.recyclerview.widget.RecyclerView
import app.bookmark.NavigationItem2
import app.bookmark.menu.ImageLinkDialog
import app.bookmark.menu.SslErrorDialog
import app.bookmark.menu.ToolsDialog
import app.browser.AppScope
import app.browser.NavigationShortcuts
import app.browser.PrefsStore
import app.browser.SearchEngines
import app.browser.StatusCoded
import app.dialogs.ConfirmDialogFragment
import app.screenshot.TabNavigator
import app.search.SearchActivity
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
import com.video.player.easy.downloader.ui.file.PrivateFileActivity
import com.video.player.easy.downloader.ui.main.MeActivity
import com.video.player.easy.downloader.ui.open.InWebActivity
import menu.DownloadDialogX
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebSettings
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.Job

/** Jobs B1-B5: the browser, driven from the main screen the way a returning user uses it. */
@RunWith(RobolectricTestRunner::class)
class BrowserJobsTest : apptest.AppProcess() {
    private fun tile(table: com.video.player.easy.downloader.ui.navigation.NavigationTableView, test: (NavigationItem2) -> Boolean) =
        await { (0 until table.adapter.itemCount).firstOrNull { test(table.adapter.getItem(it) as NavigationItem2) } }

    private fun tap(table: com.video.player.easy.downloader.ui.navigation.NavigationTableView, position: Int) {
        Thread.sleep(600) // the table drops taps within 500 ms (wall clock) of the last one
        val list = table.binding.secondContainer as RecyclerView
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** B1: the home search bar opens search; a typed term loads the engine's result page and is kept in history. */
    @Test
    fun searchTermOpensResultsAndIsKeptInHistory() {
        val main = home()
        tab().binding.viewHome.searchBar.binding.llBg.performClick()
        val intent = next(main)
        overMain {
            val search = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
            idle()
            val input = search.getBinding().sibInput.binding.etSearch
            input.setText("funny cats")
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            idle()
            assertTrue(search.isFinishing)
        }
        val url = SearchEngines.buildSearchUrl("funny cats")
        assertEquals(url, await { web().url?.takeIf { it != "about:blank" } })
        assertNotNull(await { CompletableFuture.supplyAsync { BrowserDB.getInstance().getM3u8Dao().getLatestCreateTime(url) }.get() })
    }

    /** B2: find in page from the tools menu shows the match count; back leaves the page for home. */
    @Test
    fun findInPageThenBackReturnsHome() {
        val main = home()
        tab().loadUrl("https://example.com/article")
        idle()
        tab().binding.flFunction.performClick()
        shown<ToolsDialog>(main).binding.tvFind.performClick()
        idle()
        val bar = tab().binding.swb
        assertEquals(View.VISIBLE, bar.visibility)
        bar.binding.edtContent.setText("cat")
        TabNavigator.browserState!!.dialogFindResult.onFindResultReceived(0, 3, true)
        assertEquals("1/3", bar.binding.tvNum.text.toString())
        main.onBackPressed()
        idle()
        assertEquals(View.GONE, bar.visibility)
        assertEquals("about:blank", web().url)
        assertEquals(View.VISIBLE, tab().binding.viewHome.root.visibility)
    }

    /** B2: what a page asks for reaches the user: SSL warning, file chooser, location prompt, full-screen video. */
    @Test
    fun pageRequestsReachTheUser() {
        val main = home()
        tab().loadUrl("https://example.com/")
        idle()
        val holder = TabNavigator.browserState!!
        holder.webClient.onReceivedSslError(web(), Shadow.newInstanceOf(SslErrorHandler::class.java),
            SslError(SslError.SSL_EXPIRED, null as SslCertificate?, "https://example.com/"))
        shown<SslErrorDialog>(main)

        var picked: Array<Uri>? = null
        tab().onFileChooser(ValueCallback<Array<Uri>> { picked = it })
        val chooser = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/7")))
        assertEquals("content://media/7", picked!!.single().toString())

        holder.chromeClient.onGeolocationPermissionsShowPrompt("https://maps.example", GeolocationPermissions.Callback { _, _, _ -> })
        shown<DownloadDialogX>(main)

        holder.chromeClient.onShowCustomView(View(main), WebChromeClient.CustomViewCallback {})
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.requestedOrientation)
        assertEquals(View.VISIBLE, tab().binding.flFullScreen.visibility)
        holder.chromeClient.onHideCustomView()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.requestedOrientation)
    }

    /** B2: the long-press menu of a linked picture turns "no picture" on from its row; the next such menu shows it on. */
    @Test
    fun imageLinkMenuTurnsNoPictureOn() {
        val main = home()
        val press = { tab().onDownloadStart(3, "https://example.com/a.jpg", "A", "https://example.com/a"); shown<ImageLinkDialog>(main) }
        press().binding.llNopicture.performClick()
        idle()
        assertTrue(press().binding.swNopicture.isChecked)
    }

    /** B2 dark mode: with the device in night mode the page's WebView is set to darken; back in day mode it is not. */
    @Test
    @Config(shadows = [DarkeningSettings::class])
    fun nightModeDarkensThePage() {
        home()
        RuntimeEnvironment.setQualifiers("+night")
        BrowserStart.main.configurationChange()
        idle()
        assertTrue(web().settings.isAlgorithmicDarkeningAllowed)
        RuntimeEnvironment.setQualifiers("+notnight")
        BrowserStart.main.configurationChange()
        idle()
        assertFalse(web().settings.isAlgorithmicDarkeningAllowed)
    }

    /** B4: the speed dial's Add tile takes a name and address; the new tile opens its page. */
    @Test
    fun speedDialAddsATileThatOpensItsPage() {
        val main = home()
        val table = tab().binding.viewHome.navigationTable
        tap(table, tile(table) { it.type == "ergergerg" })
        val dialog = shown<ConfirmDialogFragment>(main)
        dialog.binding.etEditName.setText("Example")
        dialog.binding.etEditUrl.setText("https://example.org/")
        dialog.binding.btnConfirm.performClick()
        idle()
        tap(table, tile(table) { it.url == "https://example.org/" })
        assertEquals("https://example.org/", await { web().url?.takeIf { it != "about:blank" } })
    }

    /** B4 rules: at most 50 own tiles, no address twice, the Add tile comes back when one is removed. */
    @Test
    fun speedDialKeepsFiftyTilesAndNoDuplicates() {
        val jobs = AppScope.scope.coroutineContext[Job]!!
        val before = jobs.children.toSet()
        NavigationShortcuts.shortcuts.clear()
        repeat(50) { i -> NavigationShortcuts.shortcuts.add(NavigationItem2().apply { url = "https://site$i.example/" }) }
        assertEquals(StatusCoded.ALREADY_FULL, NavigationShortcuts.addShortcut("https://new.example/", "New", 0, null, null, false))
        assertTrue(NavigationShortcuts.removeShortcut(NavigationShortcuts.shortcuts[0]))
        assertEquals("ergergerg", NavigationShortcuts.shortcuts.last().type)
        assertEquals(StatusCoded.SUCCESS, NavigationShortcuts.addShortcut("https://new.example/", "New", 0, null, null, false))
        assertEquals(StatusCoded.FAIL, NavigationShortcuts.addShortcut("https://new.example/", "Again", 0, null, null, false))
        val saves = jobs.children.toSet() - before
        await { saves.all { it.isCompleted }.takeIf { it } } // its saves end in this test, not in the next test's database
    }

    /** B4: a tile dragged past its two neighbours keeps its new place when home is opened again; a tile added next comes last. */
    @Test
    fun draggedTileKeepsItsPlaceOnReopen() {
        home()
        val table = tab().binding.viewHome.navigationTable
        tile(table) { it.type == "ergergerg" } // the table's first load is in: the user can add
        val urls = listOf("a", "b", "c").map { "https://$it.example/" }
        urls.forEach { NavigationShortcuts.addShortcut(it, it, 0, null, null, false) }
        val a = tile(table) { it.url == urls[0] }
        val list = table.binding.secondContainer as RecyclerView
        list.scrollToPosition(a + 2)
        idle()
        val centres = (a..a + 2).map { list.findViewHolderForAdapterPosition(it)!!.itemView.run { Pair(left + width / 2f, top + height / 2f) } }
        fun touch(action: Int, i: Int, beyond: Float) {
            val (x, y) = centres[i]
            list.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
                x + (x - centres[0].first) * beyond + 30, y + (y - centres[0].second) * beyond, 0))
            idle()
        }
        touch(MotionEvent.ACTION_DOWN, 0, 0f)
        list.findViewHolderForAdapterPosition(a)!!.itemView.performLongClick() // the long press starts the drag
        touch(MotionEvent.ACTION_MOVE, 0, 0f)
        touch(MotionEvent.ACTION_MOVE, 1, 0.3f)
        touch(MotionEvent.ACTION_MOVE, 2, 0.2f)
        touch(MotionEvent.ACTION_UP, 2, 0.2f)
        NavigationShortcuts.addShortcut("https://d.example/", "d", 0, null, null, false)
        val moved = listOf(urls[1], urls[2], urls[0], "https://d.example/")
        await { apptest.io { BrowserDB.getInstance().openHelper.readableDatabase.query("select url from navigation order by new_index")
            .use { c -> List(c.count) { c.moveToNext(); c.getString(0) } } }.filter { it in moved }.takeIf { it == moved } }
        BrowserStart.main.pause().stop().destroy()
        TabNavigator.reset()
        home()
        val again = tab().binding.viewHome.navigationTable
        tile(again) { it.url == urls[0] }
        assertEquals(moved, (0 until again.adapter.itemCount).map { (again.adapter.getItem(it) as NavigationItem2).url }.filter { it in moved })
    }

    /** B4: a tile removed with long press -> Delete stays away when home is opened again. */
    @Test
    fun removedTileStaysAwayOnReopen() {
        home()
        val url = "https://gone.example/"
        fun rows() = apptest.io { BrowserDB.getInstance().openHelper.readableDatabase.query("select url from navigation where url = ?", arrayOf(url)).use { it.count } }
        val table = tab().binding.viewHome.navigationTable
        tile(table) { it.type == "ergergerg" } // the table's first load is in: the user can add
        NavigationShortcuts.addShortcut(url, "Gone", 0, null, null, false)
        await { rows().takeIf { it == 1 } }
        val list = table.binding.secondContainer as RecyclerView
        val tile = list.findViewHolderForAdapterPosition(tile(table) { it.url == url })!!.itemView
        list.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, tile.left + 5f, tile.top + 5f, 0))
        tile.performLongClick()
        list.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, tile.left + 5f, tile.top + 5f, 0))
        idle()
        apptest.tap(shadowOf(app).latestPopupWindow!!.contentView, app.getString(R.string.FD_doc_delete3))
        await { rows().takeIf { it == 0 } }
        BrowserStart.main.pause().stop().destroy()
        TabNavigator.reset()
        home()
        val again = tab().binding.viewHome.navigationTable
        tile(again) { it.type == "ergergerg" }
        assertTrue((0 until again.adapter.itemCount).none { (again.adapter.getItem(it) as NavigationItem2).url == url })
    }

    /** B4: the pinned Private folder tile opens the vault behind its PIN. */
    @Test
    fun privateFolderTileOpensTheVault() {
        PrefsStore.put("1234", "vxCqCskMRP")
        val main = home()
        val table = tab().binding.viewHome.navigationTable
        tap(table, tile(table) { it.type == "ioqiewoj" })
        val vault = Robolectric.buildActivity(PrivateFileActivity::class.java, next(main)).setup().get()
        idle()
        assertTrue(vault.binding.llPin.isShown)
    }

    /** B5: settings -> About -> the privacy policy link opens the policy page with its title. */
    @Test
    fun privacyPolicyOpensInTheInAppPage() {
        val main = home()
        tab().binding.viewHome.ivSetting.performClick()
        val me = Robolectric.buildActivity(MeActivity::class.java, next(main)).setup().get()
        idle()
        me.findViewById<View>(R.id.ll_about)!!.performClick()
        val about = Robolectric.buildActivity(AboutActivity::class.java, next(me)).setup().get()
        val links = about.binding.tvPolicyAndService
        val text = links.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).minByOrNull { text.getSpanStart(it) }!!.onClick(links)
        val page = Robolectric.buildActivity(InWebActivity::class.java, next(about)).setup().get()
        assertTrue(shadowOf(page.binding.webview).lastLoadedUrl.endsWith("/privacy-policy.html"))
        assertEquals(app.getString(R.string.FD_PrivatePolicy), page.binding.tvTitle.text.toString())
    }
}

/** Robolectric's WebSettings drops the darkening switch; this one keeps what the app sets. */
@Implements(WebSettings::class)
class DarkeningSettings : ShadowWebSettings() {
    private var allowed = false
    @Implementation fun setAlgorithmicDarkeningAllowed(allow: Boolean) { allowed = allow }
    @Implementation fun isAlgorithmicDarkeningAllowed() = allowed
}

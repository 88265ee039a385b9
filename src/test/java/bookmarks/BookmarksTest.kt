/*
 * Drives the bookmark and history screens through their UI as a returning user. Each test opens
 * MainActivity with main(), seeds rows with Home's helpers on a worker thread, opens the tools
 * menu and follows the activity it started. Saves and list refreshes land only after the looper
 * runs, so assertions wait on both the database, read through io, and the shown views. Results
 * between activities are passed by hand: pickFolder returns the picker's result to the activity
 * that started it.
 */
package bookmarks

import android.app.Activity
import android.content.pm.ShortcutManager
import android.webkit.WebView
import android.widget.TextView
import apptest.find
import app.bookmark.NavigationItem2
import app.bookmark.ui.DeleteType
import app.bookmark.ui.ItemType
import app.browser.NavigationShortcuts
import app.browser.PrefsStore
import app.browser.SessionClock
import app.dialog2.ConfirmDialog
import app.screenshot.TabNavigator
import apptest.app
import bookmarks.Home.bookmark
import apptest.dialog
import apptest.follow
import apptest.idle
import apptest.io
import apptest.main
import bookmarks.Home.rowMenu
import bookmarks.Home.saved
import apptest.shows
import bookmarks.Home.tools
import bookmarks.Home.type
import bookmarks.Home.visit
import apptest.waitFor
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.db.BrowserDB
import com.video.player.easy.downloader.ui.bookmark.BookmarkActivity
import com.video.player.easy.downloader.ui.bookmark.BookmarkNewActivity
import com.video.player.easy.downloader.ui.bookmark.CreateBookmarkFolderActivity
import com.video.player.easy.downloader.ui.bookmark.SelectBookmarkFolderActivity
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Jobs E1-E7: bookmarks, folders, history and launcher shortcuts, from the browser's tools menu. */
@RunWith(RobolectricTestRunner::class)
class BookmarksTest : apptest.AppProcess() {
    /**
     * Menu entries are matched by their string resource text, so they stay correct whatever the
     * wording.
     */
    private fun s(id: Int) = app.getString(id)

    /** Tools menu -> Bookmarks (tab 0) or History (tab 1). */
    private fun screen(tab: Int, rows: () -> Unit = {}): BookmarkActivity {
        val home = main()
        // Rows go in after main(), which may wait for the sign-in that changes the uin. Rows added
        // before it would sit under the old uin and not be listed.
        rows()
        val menu = tools(home)
        (if (tab == 0) menu.binding.tvBookmark else menu.binding.tvHistory).performClick()
        // Lets the click start BookmarkActivity before follow takes the next started intent.
        idle()
        // follow builds the activity from the started intent, so the tab extra reaches it.
        return follow(home) as BookmarkActivity
    }

    /**
     * Makes Robolectric's ShortcutManager report pin requests as supported.
     */
    private fun pinSupported() = shadowOf(app.getSystemService(ShortcutManager::class.java)!!).setIsRequestPinShortcutSupported(true)

    @Test
    fun toolsMenuOpensHistoryTab() {
        val home = main()
        tools(home).binding.tvHistory.performClick()
        idle()
        // Peeking leaves the intent queued, so follow below can still take it.
        val next = shadowOf(home).peekNextStartedActivity()
        // The History entry passes tab 1 as an intent extra.
        assertEquals(1, next.getIntExtra("RTyaPaHjcO", -1))
        val screen = follow(home) as BookmarkActivity
        // The pager opens on the tab passed in.
        assertEquals(1, screen.binding.vp.currentItem)
    }

    @Test
    fun searchThenDeleteABookmarkFromItsMenu() {
        // Both bookmarks go into the root folder "0".
        val screen = screen(0) { bookmark("News", "https://news.example.com/"); bookmark("Cats", "https://cats.example.com/") }
        val list = screen.bookmarkFragment.requireView()
        assertTrue(waitFor { shows(list, "News") && shows(list, "Cats") })
        // Typing into the visible EditText filters the list.
        search(list, "cat")
        assertTrue(waitFor { shows(list, "Cats") && !shows(list, "News") })
        search(list, "") // search rows have no menu: back to the folder's rows
        assertTrue(waitFor { shows(list, "News") })
        rowMenu(list, "News", s(R.string.FD_doc_delete3)) // the row above Cats
        // Delete asks first; only the confirm removes the row.
        dialog(screen, ConfirmDialog::class.java).binding.btnConfirm.performClick()
        // Waits for both the database and the list, because the delete lands in one before the
        // other.
        assertTrue(waitFor { saved().none { it.name == "News" } && !shows(list, "News") })
        assertTrue(saved().any { it.name == "Cats" })
        apptest.tap(list, "Cats") // the row now first opens its page
        // Tapping a bookmark finishes the screen so the browser can show its page.
        assertTrue(screen.isFinishing)
    }

    /** E2 row menu: Open loads the bookmark's page in the current tab (its words say so: no new tab) and goes back to it. */
    @Test
    fun rowMenuOpensThePageInTheCurrentTab() {
        val screen = screen(0) { bookmark("News", "https://news.example.com/") }
        val list = screen.bookmarkFragment.requireView()
        assertTrue(waitFor { shows(list, "News") })
        // The tab count is taken before opening, so the check below can show no tab was added.
        val tabs = TabNavigator.normalTabs.size
        rowMenu(list, "News", "Open")
        assertTrue(screen.isFinishing)
        // browserState may be null until the page is loaded, hence the safe call inside the wait.
        assertTrue(waitFor { TabNavigator.browserState?.webView?.url == "https://news.example.com/" })
        assertEquals(tabs, TabNavigator.normalTabs.size)
    }

    @Test
    fun selectedBookmarkMovesToAFolderAndSelectModeEnds() {
        // It is lateinit because it is assigned inside the rows lambda, which screen runs later.
        lateinit var trips: app.bookmark.Bookmark
        val screen = screen(0) { trips = bookmark("Trips", type = ItemType.FOLDER); bookmark("News", "https://news.example.com/") }
        val list = screen.bookmarkFragment.requireView()
        assertTrue(waitFor { shows(list, "News") })
        // Select from the row menu turns on select mode with this row chosen.
        rowMenu(list, "News", s(R.string.FD_doc_select1))
        assertTrue(screen.bookmarkFragment.getAdapter().isSelectMode)
        // Move starts the folder picker for a result, which pickFolder takes.
        screen.binding.tvMove.performClick()
        idle()
        pickFolder(screen, "Trips")
        // News is now listed under the Trips folder's uuid and has gone from the root list.
        assertTrue(waitFor { saved(trips.uuid).any { it.name == "News" } && !shows(list, "News") })
        // Select mode ends once the move is done.
        assertFalse(screen.bookmarkFragment.getAdapter().isSelectMode)
    }

    /** Robolectric's WebView answers getTitle with the page's URL: this page has a title of its own. */
    @Implements(WebView::class)
    class TitledPage : ShadowWebView() { @Implementation override fun getTitle() = "News" }

    @Test
    @Config(shadows = [TitledPage::class])
    fun currentPageIsBookmarkedAndUnbookmarkedFromTheToolsMenu() {
        val url = "https://news.example.com/"
        val home = main()
        (TabNavigator.currentFragment as WebViewTabFragment).loadUrl(url)
        // Lets the load finish so the tools menu sees the page.
        idle()
        tools(home).binding.rlCollect.performClick() // not bookmarked yet: saved under the page's title
        // The DAO read runs on a worker through io, because Room refuses the main thread.
        assertTrue(waitFor { io { BrowserDB.getInstance().getBookmarkDao().findByUrl(url) }?.name == "News" })
        val menu = tools(home)
        assertTrue(waitFor { menu.presenter != null }) // the menu finds the page's bookmark
        // On a page that is already bookmarked, the same entry asks to remove the bookmark.
        menu.binding.rlCollect.performClick()
        idle()
        // Confirming deletes the bookmark row for this URL.
        dialog(home, ConfirmDialog::class.java).binding.btnConfirm.performClick()
        assertTrue(waitFor { io { BrowserDB.getInstance().getBookmarkDao().findByUrl(url) } == null })
    }

    @Test
    fun editABookmarkAndPinItToTheSpeedDial() {
        val screen = screen(0) { bookmark("News", "https://news.example.com/") }
        val list = screen.bookmarkFragment.requireView()
        assertTrue(waitFor { shows(list, "News") })
        rowMenu(list, "News", s(R.string.FD_doc_edit1))
        // Edit is started for a result, so its intent is taken from the for-result queue.
        val edit = follow(screen, shadowOf(screen).nextStartedActivityForResult.intent) as BookmarkNewActivity
        // The edit screen opens with the bookmark's current name filled in.
        assertEquals("News", edit.requireBinding().edtName.text.toString())
        edit.requireBinding().edtName.setText("World news")
        // Ticks the option to add this bookmark to the speed dial.
        edit.requireBinding().llAddNavigation.performClick()
        edit.requireBinding().btnSave.performClick()
        assertTrue(waitFor { edit.isFinishing }) // the save, shortcut included, is done (its list is not read while it grows)
        // The save updates the existing row found by its URL, not a new one.
        assertEquals("World news", io { BrowserDB.getInstance().getBookmarkDao().findByUrl("https://news.example.com/") }!!.name)
        assertTrue(NavigationShortcuts.containsUrl("https://news.example.com/"))
    }

    @Test
    fun saveIsOffForABlankName() {
        val screen = screen(0) { bookmark("News", "https://news.example.com/") }
        val list = screen.bookmarkFragment.requireView()
        assertTrue(waitFor { shows(list, "News") })
        rowMenu(list, "News", s(R.string.FD_doc_edit1))
        val edit = follow(screen, shadowOf(screen).nextStartedActivityForResult.intent) as BookmarkNewActivity
        // A name of only spaces counts as blank.
        edit.requireBinding().edtName.setText("  ")
        assertFalse(edit.requireBinding().btnSave.isEnabled)
    }

    @Test
    fun fullSpeedDialOffersNoPin() {
        val screen = screen(0) { bookmark("News", "https://news.example.com/") }
        // Clearing first makes the count exactly 50.
        NavigationShortcuts.shortcuts.clear()
        // Fifty entries are enough for the edit screen to show the speed dial as full.
        repeat(50) { i -> NavigationShortcuts.shortcuts.add(NavigationItem2().apply { url = "https://s$i.example.com/" }) }
        val list = screen.bookmarkFragment.requireView()
        assertTrue(waitFor { shows(list, "News") })
        rowMenu(list, "News", s(R.string.FD_doc_edit1))
        val edit = follow(screen, shadowOf(screen).nextStartedActivityForResult.intent) as BookmarkNewActivity
        // The full notice is shown and the add option is disabled.
        assertTrue(edit.requireBinding().tvFull.isShown)
        assertFalse(edit.requireBinding().llAddNavigation.isEnabled)
    }

    @Test
    fun newFolderIsOfferedByThePickerAndHoldsTheBookmark() {
        val screen = screen(0) { bookmark("News", "https://news.example.com/") }
        // The add button starts the folder-creation screen for a result.
        screen.binding.ivAdd.performClick()
        idle()
        val create = follow(screen, shadowOf(screen).nextStartedActivityForResult.intent) as CreateBookmarkFolderActivity
        // The name goes into the only visible EditText of the creation screen.
        type(create.window.decorView, "Trips")
        // The button is found by its id name through the local tap, not by its text.
        tap(create, "btn_save")
        assertTrue(waitFor { create.isFinishing })
        // single() also checks that exactly one folder exists, since only News was seeded.
        val folder = saved().single { it.type == ItemType.FOLDER }
        assertEquals("Trips", folder.name)

        val list = screen.bookmarkFragment.requireView()
        assertTrue(waitFor { shows(list, "News") })
        rowMenu(list, "News", s(R.string.FD_doc_edit1))
        val edit = follow(screen, shadowOf(screen).nextStartedActivityForResult.intent) as BookmarkNewActivity
        edit.requireBinding().llFolder.performClick()
        idle()
        // The picker returns the chosen folder's uuid as an extra of its result intent.
        assertEquals(folder.uuid, pickFolder(edit, "Trips").resultIntent.getStringExtra("SpzKHhHxyY"))
        edit.requireBinding().btnSave.performClick()
        // After the save, the bookmark's parentId points at the new folder.
        assertTrue(waitFor { io { BrowserDB.getInstance().getBookmarkDao().findByUrl("https://news.example.com/") }!!.parentId == folder.uuid })
        assertTrue(waitFor { PrefsStore.getString("aIyzLtuLNc", null) == "Trips" }) // the folder picked last
    }

    /** The list filters as the query is typed (its search button searches the web instead). */
    private fun search(list: android.view.View, query: String) = type(list, query)

    /**
     * Resolves the id by name at run time. An unknown name gives 0, and the !! then fails the
     * test.
     */
    private fun tap(activity: Activity, id: String) {
        activity.findViewById<android.view.View>(app.resources.getIdentifier(id, "id", app.packageName))!!.performClick()
        idle()
    }

    @Test
    fun historyIsGroupedByDaySearchedEditedAndCleared() {
        // 2 × 86,400,000 = 172,800,000 ms back, so the visit falls in a separate day group from
        // today's.
        val twoDaysAgo = System.currentTimeMillis() - 86_400_000L * 2
        val screen = screen(1) {
            visit("Cats", "https://cats.example.com/")
            visit("News", "https://news.example.com/", twoDaysAgo)
        }
        val list = screen.historyFragment.requireView()
        assertTrue(waitFor { shows(list, "Cats") && shows(list, "News") })
        val rv = screen.historyFragment.binding!!.recyclerview
        // Takes the first non-blank text of each visible row, which is either a day header or a
        // page name.
        val rows = (0 until rv.childCount).map { (find(rv.getChildAt(it)) { v -> v is TextView && v.text.isNotBlank() } as TextView).text.toString() }
        // each day's row heads that day's pages, the newest day first
        assertEquals(listOf(s(R.string.FD_doc_today), "Cats", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(twoDaysAgo)), "News"), rows)
        // Search keeps only history rows that match the query.
        search(list, "news")
        assertTrue(waitFor { shows(list, "News") && !shows(list, "Cats") })
        search(list, "")
        assertTrue(waitFor { shows(list, "Cats") })
        // Delete removes a history row without a confirm dialog.
        rowMenu(list, "News", s(R.string.FD_doc_delete3))
        assertTrue(waitFor { !shows(list, "News") })
        // Adds the visited page to the root bookmarks under its name and URL.
        rowMenu(list, "Cats", s(R.string.FD_doc_add_to_bookmark))
        assertTrue(waitFor { saved().any { it.name == "Cats" && it.url == "https://cats.example.com/" } })
        // The delete button clears all history after the confirm below.
        screen.binding.ivDelete.performClick()
        idle()
        dialog(screen, ConfirmDialog::class.java).binding.btnConfirm.performClick()
        assertTrue(waitFor {
            // No history rows are left for the current uin.
            io { BrowserDB.getInstance().getM3u8Dao().getHistoryItems(SessionClock.currentUin(), DeleteType.EXIST, false) }.isEmpty()
        })
    }

    @Test
    fun bookmarkIsPinnedToTheHomeScreen() {
        // Set before the screen opens, so the pin request can go through.
        pinSupported()
        val list = screen(0) { bookmark("News", "https://news.example.com/") }.bookmarkFragment.requireView()
        assertTrue(waitFor { shows(list, "News") })
        rowMenu(list, "News", s(R.string.FD_doc_add_to_HM_screen1))
        // single() also checks that exactly one shortcut was pinned.
        val pinned = app.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts.single()
        // The shortcut's intent carries the bookmark's URL and name as extras.
        assertEquals("https://news.example.com/", pinned.intent!!.getStringExtra("mfEtooBqPt"))
        assertEquals("News", pinned.intent!!.getStringExtra("eoBEuhYspa"))
    }

    /** The folder picker that [from] started: the user taps [name]; its result goes back to [from]. */
    private fun pickFolder(from: Activity, name: String): org.robolectric.shadows.ShadowActivity {
        // The request intent is read before follow consumes it, because receiveResult needs it to
        // match the request.
        val pickIntent = shadowOf(from).nextStartedActivityForResult.intent
        val picker = follow(from, pickIntent) as SelectBookmarkFolderActivity
        assertTrue(waitFor { shows(picker.window.decorView, name) })
        apptest.tap(picker.window.decorView, name)
        // The picker finishes once a folder is tapped, and only then is its result intent set.
        assertTrue(waitFor { picker.isFinishing })
        // Hands the picker's result back to the caller as RESULT_OK, since the two activities are
        // built separately.
        shadowOf(from).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        return shadowOf(picker)
    }
}

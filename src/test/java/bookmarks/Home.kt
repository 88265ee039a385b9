package bookmarks

import apptest.idle
import apptest.app
import apptest.open
import apptest.follow
import apptest.main
import apptest.dialog
import apptest.io
import apptest.waitFor
import apptest.io
import apptest.find
import apptest.shows
import apptest.tap
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.bookmark.Bookmark
import app.bookmark.NavigationItem
import app.bookmark.menu.ToolsDialog
import app.bookmark.ui.DeleteType
import app.bookmark.ui.ItemType
import app.browser.PrefsStore
import app.browser.SessionClock
import app.screenshot.TabNavigator
import com.video.player.easy.downloader.db.BrowserDB
import com.video.player.easy.downloader.ui.main.MainActivity
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Start as a returning user; reach the browser tools menu and the bookmark screens. */
object Home {

    /** Opens the browser's tools menu from the home page. */
    fun tools(home: MainActivity): ToolsDialog {
        Thread.sleep(510) // the button drops taps within 500 ms (wall clock) of the last one
        (TabNavigator.currentFragment as WebViewTabFragment).binding.flFunction.performClick()
        idle()
        return dialog(home, ToolsDialog::class.java)
    }

    fun bookmark(name: String, url: String = "", type: ItemType = ItemType.URL, parent: String = "0") =
        Bookmark(uin = SessionClock.currentUin(), type = type, name = name, url = url, parentId = parent)
            .also { io { BrowserDB.getInstance().getBookmarkDao().insert(it) } }

    /** A visit: createTime holds the uin column, updateTime the visit time (as the insert binds them). */
    fun visit(name: String, url: String, at: Long = System.currentTimeMillis()) = NavigationItem().apply {
        createTime = SessionClock.currentUin(); updateTime = at; this.name = name; this.url = url
        parentId = "0"; uuid = url; deleteType = DeleteType.EXIST
        io { BrowserDB.getInstance().getM3u8Dao().insert(this) }
    }

    fun saved(parent: String = "0") = io { BrowserDB.getInstance().getBookmarkDao().queryBookmarks(parent, false) }

    fun type(root: View, text: String) { (find(root) { it is EditText && it.isShown } as EditText).setText(text); idle() }

    /** Taps the "more" button of the row that shows [text], then the menu entry [entry]. */
    fun rowMenu(root: View, text: String, entry: String) {
        var row: View = find(root) { it is TextView && it.text.toString() == text }!!
        val more = app.resources.getIdentifier("iv_more", "id", app.packageName)
        while (row.findViewById<View>(more) == null) row = row.parent as View
        row.findViewById<View>(more)!!.performClick()
        idle()
        tap(shadowOf(app).latestPopupWindow!!.contentView, entry)
    }

}

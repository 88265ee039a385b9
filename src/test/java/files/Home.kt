package files

import apptest.idle
import apptest.app
import apptest.open
import apptest.follow
import apptest.main
import apptest.io
import apptest.waitFor
import apptest.find
import apptest.shows
import apptest.tap
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.actions.DownloadUtils
import app.bookmark.PlaybackSettings
import app.browser.PrefsStore
import com.video.player.easy.downloader.db.BrowserDB
import com.video.player.easy.downloader.ui.main.MainActivity
import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Start as a returning user, reach screens and views the way a user does. */
object Home {

    /** The Player tab, after a tap on the bottom bar. */
    fun playerTab(home: MainActivity): PlayerTabFragment {
        Thread.sleep(510) // the tab ignores taps within 500 ms (wall clock) of its last one
        home.binding.bottomBar.llPlayer.performClick()
        lateinit var tab: PlayerTabFragment
        waitFor {
            (home.supportFragmentManager.fragments.firstOrNull { it is PlayerTabFragment } as PlayerTabFragment?)
                ?.also { tab = it }?.view?.let { find(it) { v -> v is TextView && v.text.isNotEmpty() } } != null
        }
        return tab
    }

    /** A finished download: the file in the download folder and its download_file_bean row. */
    fun downloaded(name: String, folder: String = "", type: String = name.substringAfterLast('.')): PlaybackSettings {
        val file = File(File(DownloadUtils.externalDownloadDir, folder), name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048) { it.toByte() }) }
        return PlaybackSettings().apply {
            headline = "https://example.com/$name"; title = name; subtitle = file.path; summary = type
            stateStatus = 4; contentLength = file.length(); downloadSize = file.length(); duration = -1
            createTime = System.currentTimeMillis()
            io { BrowserDB.getInstance().getFileDao().insertEntity(this) }
        }
    }

    /** A file moved into the vault: its row hidden, the file in the vault's folder. */
    fun hidden(name: String): PlaybackSettings = downloaded(name).apply {
        val file = File(DownloadUtils.hiddenDir, name).apply { parentFile!!.mkdirs() }
        File(subtitle).renameTo(file); hide = 1; privatePath = file.path
        io { BrowserDB.getInstance().getFileDao().update(this) }
    }

    /** The row [p], made older than the rows added after it (lists show the newest first). */
    fun older(p: PlaybackSettings) = p.apply { createTime = 1; io { BrowserDB.getInstance().getFileDao().update(this) } }

    fun row(id: Long) = io { BrowserDB.getInstance().getFileDao().getAll().firstOrNull { it.id == id } }

    /** The first shown view with the id named [name] (as in res/layout). */
    fun view(root: View, name: String): View {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        waitFor { find(root) { it.id == id && it.isShown } != null }
        return find(root) { it.id == id && it.isShown }!!
    }

    /** Whether the Player tab's page [tab] shows the row of [name]; a row below the screen's edge is scrolled to, as a user does. */
    fun showsRow(tab: View, name: String) = waitFor {
        val list = app.resources.getIdentifier("rv_list", "id", app.packageName)
        shows(tab, name) || false.also { (find(tab) { it.id == list && it.isShown } as RecyclerView?)?.let { it.scrollBy(0, it.height / 2) } }
    }

    fun popupRoot(): View = shadowOf(app).latestPopupWindow!!.contentView

}

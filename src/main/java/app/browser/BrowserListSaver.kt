package app.browser

import app.bookmark.NavigationItem2
import app.download.BookmarkListFragment
import app.text.AdSdkConfig
import com.video.player.easy.downloader.db.BrowserDB

/**
 * Saves the given list.
 * Persists via [BrowserDB] and posts a [BookmarkListFragment] event.
 *
 * @param list List to save.
 */
class BrowserListSaver(private val list: ArrayList<NavigationItem2>) {
    fun save() {
        val size = list.size
        val db = BrowserDB
        // The navigation DAO is passed to AdSdkConfig.prepare before saveAll runs.
        AdSdkConfig.prepare(db.getInstance().navigationDao())
        db.getInstance().navigationDao().saveAll(list)
        // The BookmarkListFragment event is posted only after saveAll returns.
        androidx.appcompat.app.b_2.v(BookmarkListFragment::class.java.name)
            .post(BookmarkListFragment())
    }
}

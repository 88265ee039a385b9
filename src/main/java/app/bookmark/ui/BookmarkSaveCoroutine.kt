/*
 * Writes the edited title and subtitle into the activity's bookmark as its name and URL, then
 * updates it in the database. It may also add a navigation shortcut, and it then refreshes the
 * activity on the main dispatcher. When the activity has no bookmark, only the refresh runs.
 */
package app.bookmark.ui

import com.video.player.easy.downloader.db.BrowserDB
import com.video.player.easy.downloader.ui.bookmark.BookmarkNewActivity
import app.browser.NavigationShortcuts
import app.browser.ImageStorage
import app.browser.PrefsStore
import app.browser.AppScope
import app.browser.SaveSearchIdTask
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookmarkSaveCoroutine(private val activity: BookmarkNewActivity, private val title: String, private val subtitle: String){

    suspend fun save() {
        activity.bookmark?.also { bookmark ->
            bookmark.name = title
            bookmark.url = subtitle
            // When this intent flag is set, the bookmark's folder id is written to prefs (the folder
            // picked last) and passed to AppScope.launch before the database update.
            if (activity.intent.getBooleanExtra("IVsDQRBdGd", false)) {
                val id = bookmark.parentId
                PrefsStore.putString(id, "CnNQPEikPV")
                AppScope.launch { SaveSearchIdTask(id).save() }
            }
            val bookmarkDao = BrowserDB.getInstance().getBookmarkDao()
            bookmarkDao.update(bookmark)
            // The shortcut is added only when the check view is selected and a bookmark with the
            // new URL is found after the update. Its iconBgColor is taken from that lookup.
            if (activity.requireBinding().ivCheck.isSelected) {
                val updated =
                    BrowserDB.getInstance().getBookmarkDao().findByUrl(bookmark.url)
                if (updated != null) {
                    // The same icon path is passed for both icon arguments.
                    val iconPath: String = ImageStorage.iconPathFor(bookmark.url)
                    NavigationShortcuts.addShortcut(
                        bookmark.url,
                        bookmark.name,
                        updated.iconBgColor,
                        iconPath,
                        iconPath,
                        false
                    )
                }
            }
        }
        withContext(Dispatchers.Main) {
            activity.refresh()
        }
    }
}

/*
 * Finds and shows the name of the folder that holds a bookmark. The lookup runs in the caller's
 * context, and only the view update switches to the main thread.
 */
package app.bookmark.ui

import app.bookmark.Bookmark
import app.browser.SessionClock
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.db.BrowserDB
import com.video.player.easy.downloader.ui.bookmark.BookmarkNewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Shows the name of the folder that holds [entry] ("0" is the root) on the edit screen. */
suspend fun loadFolderName(activity: BookmarkNewActivity, entry: Bookmark) {
    // Hidden and visible existing folders are both searched, and an unmatched parentId also falls
    // back to the root label.
    val name = if (entry.parentId == "0") activity.getString(R.string.FD_doc_root1)
    else BrowserDB.migrationHolder.getInstance().getBookmarkDao().let { dao ->
        dao.getBookmarks(SessionClock.getUin(), ItemType.FOLDER, DeleteType.EXIST, false) +
            dao.getBookmarks(SessionClock.getUin(), ItemType.FOLDER, DeleteType.EXIST, true)
    }.firstOrNull { it.uuid == entry.parentId }?.name ?: activity.getString(R.string.FD_doc_root1)
    withContext(Dispatchers.Main) {
        // Skipped once the activity is finishing or destroyed.
        if (!activity.isFinishingOrDestroyed()) activity.requireBinding().tvSelectFolder.text = name
    }
}

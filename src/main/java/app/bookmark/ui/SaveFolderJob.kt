/*
 * Builds a folder Bookmark for the signed-in user and inserts it through the bookmark dao.
 * saveFolderAndFinishJob runs this on the IO dispatcher.
 */
package app.bookmark.ui

import app.browser.NavigationShortcuts
import app.browser.SessionClock
import app.bookmark.Bookmark
import com.video.player.easy.downloader.db.BrowserDB
import com.video.player.easy.downloader.ui.bookmark.CreateBookmarkFolderActivity

/**
 * Inserts a new Bookmark of FOLDER type named [folderName] into the database.
 */
suspend fun saveFolderJob(activity: CreateBookmarkFolderActivity, folderName: String) {
    val userId = SessionClock.userIdFromAuth
    // The folder gets an empty url, the theme colour as its icon background, and parentId "0".
    BrowserDB.getInstance().getBookmarkDao()
        .insert(Bookmark(uin = userId, type = BookmarkKind.FOLDER, name = folderName, url = "", iconBgColor = NavigationShortcuts.getThemeColor(activity.applicationContext), parentId = "0"))
}

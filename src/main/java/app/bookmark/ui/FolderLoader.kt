/*
 * Loads the folders for the folder picker and hands them to its adapter. It queries existing
 * folders for the current uin and stops if the activity is finishing. It marks the entry whose
 * uuid matches selectedFolderId and adds a root entry last.
 */
package app.bookmark.ui

import app.bookmark.Bookmark
import app.browser.NavigationShortcuts
import app.browser.SessionClock
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.db.BrowserDB
import com.video.player.easy.downloader.ui.bookmark.SelectBookmarkFolderActivity

class FolderLoader(
    val activity: SelectBookmarkFolderActivity
) {

    fun load() {
        val items = BrowserDB.getInstance().getBookmarkDao().getBookmarks(
            SessionClock.getUinId(),
            ItemType.FOLDER,
            DeleteType.EXIST,
            false
        )
        // The query runs before this check, so a screen that closed during the query gets no list.
        if (activity.isFinishingOrDestroyed()) return
        // Entry for the root folder, identified by uuid "0"
        val root = Bookmark(
            uin = 0L,
            type = ItemType.FOLDER,
            deleteType = DeleteType.EXIST,
            name = activity.getString(R.string.FD_doc_root1),
            url = "",
            iconBgColor = 0,
            parentId = "",
            uuid = "0"
        )
        val rootItem = BookmarkListItem(
            bookmark = root,
            selected = activity.selectedFolderId == root.uuid,
            showReal = NavigationShortcuts.containsUrl(root.url)
        )
        val rootList: Collection<BookmarkListItem> = listOf(rootItem)
        // The root is appended after the folders, so three stored folders give four items with the
        // root at the bottom.
        val list = items.map { folder ->
            BookmarkListItem(
                bookmark = folder,
                selected = activity.selectedFolderId == folder.uuid
            )
        } + rootList
        // The list is read here, off the main thread; the adapter takes it on the main thread.
        activity.runOnUiThread { (activity.folderAdapter.value as BookmarkFolderSelector).submitList(list) }
    }
}

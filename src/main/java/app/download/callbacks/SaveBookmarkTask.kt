/*
 * Decides whether the page is already bookmarked by looking its URL up in the bookmark table. run
 * does the lookup on whatever dispatcher the caller's coroutine uses, then switches to
 * Dispatchers.Main. An existing bookmark goes to UpdateBookmarkCoroutine; otherwise
 * AddBookmarkAction inserts a new one and shows its snackbar.
 */
package app.download.callbacks

import app.bookmark.Bookmark
import com.video.player.easy.downloader.db.BrowserDB
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class SaveBookmarkTask(
    private val url: String,
    private val fragment: WebViewTabFragment,
    private val pageTitle: String
) {
    suspend fun run() {
        val holder = Ref.ObjectRef<Bookmark?>()
        holder.element = BrowserDB.getInstance().getBookmarkDao().findByUrl(this.url)
        if (holder.element != null) {
            withContext(
                context = Dispatchers.Main,
                block = UpdateBookmarkCoroutine(this.fragment)
            )
        } else {
            withContext(
                context = Dispatchers.Main,
                block = {
                    AddBookmarkAction(
                        fragment = this@SaveBookmarkTask.fragment,
                        bookmarkHolder = holder,
                        pageTitle = this@SaveBookmarkTask.pageTitle,
                        pageUrl = this@SaveBookmarkTask.url
                    ).run()
                }
            )
        }
    }
}

/*
 * Queries the bookmark DAO for the URL held in urlRef on the calling coroutine's context, then
 * switches to the main dispatcher to set the menu's bookmark label, icon and presenter from the
 * result.
 */
package app.bookmark.menu

import app.bookmark.Bookmark
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.db.BrowserDB
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Looks up the bookmark saved for the given URL and updates the menu's
 * bookmark button on the main thread.
 */
suspend fun loadBookmark(
    fragment: ToolsDialog,
    urlRef: Ref.ObjectRef<String>
) {
    val foundBookmark = Ref.ObjectRef<Bookmark?>()
    foundBookmark.element = BrowserDB.getInstance().getBookmarkDao().findByUrl(urlRef.element)
    withContext(Dispatchers.Main) {
        // A detached fragment is left untouched, so its presenter keeps whatever value it had
        // before.
        if (!fragment.isDetached) {
            val textRes = if (foundBookmark.element != null)
                R.string.FD_doc_added_bookmark
            else
                R.string.FD_doc_add_bookmark1

            fragment.binding
                .tvCollect
                .setText(textRes)

            val iconRes = if (foundBookmark.element != null)
                R.drawable.king_bookmark_add_ok
            else
                R.drawable.king_bookmark_add
            fragment.binding
                .ivCollect
                .setImageResource(iconRes)

            // Null is stored too, so a URL with no bookmark clears any earlier presenter, which
            // the delete action reads.
            fragment.presenter = foundBookmark.element
        }
    }
}

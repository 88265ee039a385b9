/*
 * Routes the history page's results into HistoryFragment by the kind fixed at construction. Loaded
 * visits are filtered and grouped by day, a bookmark lookup decides whether to insert a new
 * bookmark, and new search text reloads the list. Any kind other than 0 or 1 reaches the else
 * branch and treats its data as a String.
 */
package app.bookmark.ui

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.bookmark.Bookmark
import app.bookmark.NavigationItem
import app.browser.SessionClock
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.db.BrowserDB
import com.video.player.easy.downloader.ui.bookmark.HistoryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The history page's callbacks: 0 the loaded visits (kept to the search keyword), 1 the stored
 * bookmarks matching a page asked to be bookmarked, 3 the search bar's text.
 */
class HistoryFragmentCallback(private val fragment: HistoryFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val items = data as List<NavigationItem>
                val keyword = fragment.keyword
                // Matching ignores case on name or url, and a null or blank keyword keeps every
                // visit.
                fragment.groupByDay(
                    if (keyword.isNullOrBlank()) items
                    else items.filter { it.name.contains(keyword, true) || it.url.contains(keyword, true) }
                )
            }
            1 -> {
                val model = fragment.viewModel
                val name = model.pendingName ?: return
                val url = model.pendingUrl ?: return
                // pendingName is cleared before the lookup result is checked, so a repeated
                // callback for the same request returns early; pendingUrl is left as it is.
                model.pendingName = null
                val context = fragment.context ?: return
                // Any stored match means the page is already bookmarked, so the toast says so and
                // nothing is written.
                if ((data as List<*>).isNotEmpty()) {
                    Toast.makeText(context, R.string.FD_doc_added_bookmark, Toast.LENGTH_SHORT).show()
                    return
                }
                model.viewModelScope.launch(Dispatchers.IO) {
                    BrowserDB.migrationHolder.getInstance().getBookmarkDao()
                        .insert(Bookmark(uin = SessionClock.getUin(), type = ItemType.URL, name = name, url = url))
                }
                Toast.makeText(context, context.getString(R.string.FD_toast_add_to_bookmarks, context.getString(R.string.FD_doc_root1)), Toast.LENGTH_SHORT).show()
            }
            else -> {
                val text = data as String
                if (text != fragment.keyword) {
                    fragment.keyword = text
                    fragment.loadHistory()
                }
            }
        }
    }
}

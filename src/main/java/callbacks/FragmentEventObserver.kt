package callbacks

import androidx.lifecycle.Observer
import com.video.player.easy.downloader.ui.bookmark.BookmarkFragment

/** Kind 5: a bookmark change posted elsewhere reloads the folder the bookmark page shows. */
class FragmentEventObserver(private val fragment: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val page = fragment as BookmarkFragment
        page.getViewModel().loadBookmarks(page.currentParentId)
    }
}

package bookmarks

import app.bookmark.ui.BookmarkItemListener
import app.bookmark.ui.HistoryAdapter
import com.video.player.easy.downloader.ui.bookmark.HistoryFragment

/** Kind 0: the history list's adapter, whose "more" buttons open the history row menu. */
class HistoryFragmentProvider(private val fragment: HistoryFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = HistoryAdapter().apply {
        listener = { position, item, anchor -> BookmarkItemListener(fragment, 1).invoke(position, item, anchor) }
    }
}

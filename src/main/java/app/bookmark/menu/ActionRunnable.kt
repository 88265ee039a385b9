package app.bookmark.menu

import app.bookmark.Bookmark
import app.browser.AppScope
import app.download.BookmarkListFragment
import app.search.ReaderCleanupCoroutine
import app.search.SearchActivity
import app.ui.binding.ReaderBinding
import android.view.View
import com.video.player.easy.downloader.db.BrowserDB
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Confirm callbacks: 0 deletes the bookmark held in the target ref,
 * 1 clears the reader views of the target screen.
 */
class ActionRunnable(
    private val target: Any,
    private val actionType: Int
) : () -> Unit {
    override fun invoke() {
        when (actionType) {
            0 -> {
                // For action 0, target must be a Ref.ObjectRef holding a non-null Bookmark, or the
                // casts throw.
                val bookmarkRef = target as Ref.ObjectRef<*>
                AppScope.launch {
                    val bookmark = bookmarkRef.element as Bookmark
                    // markDeleted runs before the delete so the DAO receives the bookmark in that
                    // state.
                    bookmark.markDeleted()
                    BrowserDB.getInstance().getBookmarkDao()
                        .update(bookmarkRef.element as Bookmark)
                    // The bookmark list screen is refreshed only after the delete call returns,
                    // inside the same coroutine.
                    androidx.appcompat.app.b_2.v(BookmarkListFragment::class.java.name).e(BookmarkListFragment())
                }
            }

            1 -> {
                // For action 1, target must be a SearchActivity whose binding is a ReaderBinding.
                val activity = target as SearchActivity
                // Cleanup is launched asynchronously; the views below are cleared immediately
                // without waiting for it.
                AppScope.launch(block = ReaderCleanupCoroutine(null))
                SearchActivity.getBinding(activity).input.removeAllViews()
                (activity.binding as ReaderBinding)
                    .closeBtn
                    .setVisibility(View.GONE)
            }
        }
    }
}

package app.bookmark.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bookmark.Bookmark
import com.video.player.easy.downloader.db.BrowserDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The bookmark page's data: the entries of a folder or a search, read off the main thread. */
@Suppress("UNCHECKED_CAST")
class BookmarkListViewModel : ViewModel() {
    val bookmarkList = MutableLiveData<BookmarkListState>()

    fun loadBookmarks(parentId: String) {
        viewModelScope.launch(Dispatchers.IO, block = LoadBookmarksCoroutine(this, false, parentId, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Marks the entries deleted (the rows stay, flagged DELETED). */
    fun deleteBookmarks(bookmarks: List<Bookmark>) {
        viewModelScope.launch(Dispatchers.IO) {
            val dao = BrowserDB.migrationHolder.getInstance().getBookmarkDao()
            bookmarks.forEach { it.markDeleted(); dao.update(it) }
        }
    }

    companion object {
        @JvmStatic
        fun loadFolder(model: BookmarkListViewModel, parentId: String) = model.loadBookmarks(parentId)
    }

    fun search(keyword: String) {
        viewModelScope.launch(Dispatchers.IO, block = SearchBookmarksCoroutine(this, keyword, null) as suspend CoroutineScope.() -> Unit)
    }
}

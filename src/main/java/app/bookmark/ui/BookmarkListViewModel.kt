package app.bookmark.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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

    fun search(keyword: String) {
        viewModelScope.launch(Dispatchers.IO, block = SearchBookmarksCoroutine(this, keyword, null) as suspend CoroutineScope.() -> Unit)
    }
}

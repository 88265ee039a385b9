/*
 * View model that checks on the IO dispatcher whether a page is already bookmarked and exposes
 * results through LiveData; its two DAOs are created lazily on first use through
 * ChromeClientFactory.
 */
package app.bookmark.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class HistoryViewModel extends ViewModel {
    public final MutableLiveData bookmarksData = new MutableLiveData();
    public final MutableLiveData existingBookmarks = new MutableLiveData();
    public final Lazy bookmarkDao = LazyKt.lazy(new ChromeClientFactory(0));
    public final Lazy folderDao = LazyKt.lazy(new ChromeClientFactory(1));

    /** The page that "add to bookmarks" was asked for; existingBookmarks answers whether it is stored. */
    public String pendingName;
    public String pendingUrl;

    public void addBookmark(String name, String url) {
        // The pending fields are set before the launch so they are in place before any result is
        // posted; a second call overwrites them.
        pendingName = name;
        pendingUrl = url;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CheckExistCoroutine(this, name, url, null));
    }
}

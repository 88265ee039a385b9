/*
 * Receives either bookmark list state (kind 0) or query text (any other kind) and updates the
 * given BookmarkFragment. For list state, it sets the visibility of the search bar, the list and
 * the two empty views, then submits fresh BookmarkListItem rows to the fragment's adapter. For
 * query text, it stores the text in parentId and asks the view model either to search for it or to
 * reload the current folder.
 */
package app.bookmark.ui

import android.view.View
import app.browser.NavigationShortcuts
import com.video.player.easy.downloader.ui.bookmark.BookmarkFragment

/**
 * Bridges data layer flows to adapter state.
 */
class BookmarkObserver(private val fragment: BookmarkFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects a BookmarkListState and other kinds a String. Any other type throws
                // here.
                data as BookmarkListState
                val bookmarks = data.items
                val isSearching = data.isSearching
                // While searching, the bookmark-empty view is hidden and the search-empty view
                // shows only when there are no results.
                if (isSearching) {
                    fragment.binding.searchbar.visibility = View.VISIBLE
                    fragment.binding.recyclerview.visibility = View.VISIBLE
                    fragment.binding.clBookmarkEmpty.visibility = View.GONE
                    if (bookmarks.isEmpty()) {
                        fragment.binding.clSearchEmpty.visibility = View.VISIBLE
                    } else {
                        fragment.binding.clSearchEmpty.visibility = View.GONE
                    }
                    val items = bookmarks.map { bookmark ->
                        BookmarkListItem(bookmark = bookmark, isSearchResult = true).apply {
                            // Rows built in search mode carry isSearchResult, and showReal is true
                            // when the bookmark's url is among the navigation shortcuts.
                            showReal = NavigationShortcuts.containsUrl(bookmark.url)
                        }
                    }
                    fragment.getAdapter().submitList(items)
                } else {
                    if (bookmarks.isEmpty()) {
                        // An empty folder leaves visibility to updateEmptyViews, and the empty
                        // list is still submitted, so stale rows are cleared.
                        fragment.updateEmptyViews()
                    } else {
                        fragment.binding.clBookmarkEmpty.visibility = View.GONE
                        fragment.binding.clSearchEmpty.visibility = View.GONE
                        fragment.binding.searchbar.visibility = View.VISIBLE
                        fragment.binding.recyclerview.visibility = View.VISIBLE
                    }
                    val items = bookmarks.map { bookmark ->
                        BookmarkListItem(bookmark = bookmark).apply {
                            showReal = NavigationShortcuts.containsUrl(bookmark.url)
                        }
                    }
                    fragment.getAdapter().submitList(items)
                }
            }

            else -> {
                data as String
                // Skips only blank text that already equals parentId, such as a repeated empty
                // query; non-blank text always runs the search, even when it is unchanged.
                if (fragment.parentId != data || data.isNotBlank()) {
                    fragment.parentId = data
                    // Blank text reloads currentParentId's folder instead of searching.
                    if (data.isBlank()) fragment.getViewModel().loadBookmarks(fragment.currentParentId)
                    else fragment.getViewModel().search(data)
                }
            }
        }
    }
}

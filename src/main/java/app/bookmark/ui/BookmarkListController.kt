/*
 * Adapter that turns BookmarkListItem rows into views, choosing the layout from each item's own
 * viewType and binding both layouts through BookmarkItemViewHolder, which is given this adapter.
 * The more-button callback stored here is invoked by BookmarkClickListener2 (kind 0) once its 500
 * ms debounce passes.
 */
package app.bookmark.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bookmark.Bookmark
import app.browser.ImageStorage
import app.ui.binding.BookmarkItemBinding
import app.ui.binding.BookmarkSearchItemBinding
import app.ui.list.BaseListAdapter
import app.ui.list.ItemClickListener
import app.ui.list.ItemViewHolder
import com.video.player.easy.downloader.ui.navigation.RandomImageView

/**
 * Adapter for bookmark rows (view type 0) and bookmark search result rows.
 */
class BookmarkListController : BaseListAdapter() {
    /**
     * Receives the row's adapter position, the BookmarkListItem and the more icon view; while it
     * is null, the caller's safe call skips the tap.
     */
    var moreClickListener: ((Any?, Any?, Any?) -> Any)? = null
    /**
     * Delegates to moreClickListener, so assigning either name replaces the same callback.
     */
    var itemListener by ::moreClickListener

    /** Taps on a row (BaseListAdapter's row listener). */
    var provider by ::clickListener
    var isSelectMode: Boolean = false

    /**
     * Throws ClassCastException if a submitted item is not a BookmarkListItem.
     */
    override fun getItemViewType(position: Int): Int =
        (getItem(position) as BookmarkListItem).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val context = parent.context
        // Every viewType other than 0 gets the search-result layout.
        return if (viewType == 0) {
            val binding = BookmarkItemBinding.inflate(LayoutInflater.from(context), parent, false)
            BookmarkItemViewHolder(this, binding)
        } else {
            val binding = BookmarkSearchItemBinding.inflate(LayoutInflater.from(context), parent, false)
            BookmarkItemViewHolder(this, binding)
        }
    }

    companion object {
        /** Shows the known site's title, or an icon derived from the url, for [item]. */
        @JvmStatic
        fun loadFavicon(controller: BookmarkListController, view: RandomImageView, item: Bookmark) {
            // A matched site's title wins; the url-derived icon path is used only when no site
            // matches or its title is null.
            val icon = ImageStorage.findSiteByUrl(item.url)?.title
                ?: ImageStorage.iconPathFor(item.url)
            view.loadFavicon(item.iconBgColor, icon, item.name)
        }
    }
}

package app.bookmark.ui

import android.view.ViewGroup
import app.ui.list.BaseListAdapter
import app.ui.list.ItemViewHolder

class BookmarkFolderSelector : BaseListAdapter() {
    /** Taps on a folder row (BaseListAdapter's row listener). */
    var provider by ::clickListener

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        // Every view type gets a FolderListViewHolder, so viewType is ignored.
        return FolderListViewHolder(parent)
    }
}

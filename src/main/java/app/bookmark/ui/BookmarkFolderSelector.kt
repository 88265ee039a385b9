package app.bookmark.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.BaseListAdapter

class BookmarkFolderSelector : BaseListAdapter() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Every view type gets a FolderListViewHolder, so viewType is ignored.
        return FolderListViewHolder(parent)
    }
}

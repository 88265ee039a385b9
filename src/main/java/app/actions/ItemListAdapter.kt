/*
 * Supplies list rows for resolution entries: each new view holder inflates a resolution item
 * layout and receives this adapter alongside the binding.
 */
package app.actions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.parse2.DownloadItem
import app.ui.binding.VideoResolutionItemBinding
import app.ui.list.BaseListAdapter

open class ItemListAdapter : BaseListAdapter() {

    var presenter:DownloadItem? =null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing false keeps the inflated row detached, because the RecyclerView attaches rows
        // itself.
        val binding = VideoResolutionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ResolutionViewHolder(this, binding)
    }

}

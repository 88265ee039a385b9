/*
 * Lists DownloadItem resolutions for a FileDownloadDialog, creating a VideoItemHolder per row; the
 * kind 0 click writes selectedItem, and bind reads it together with proEnabled.
 */
package app.actions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.parse2.DownloadItem
import app.ui.binding.VideoResolutionItemBinding
import app.ui.list.BaseListAdapter

class VideoListAdapter(
    val host: FileDownloadDialog
) : BaseListAdapter() {

    /**
     * Compared by equality in bind; null highlights no row.
     */
    var selectedItem: DownloadItem? = null
    var proEnabled = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = VideoResolutionItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return VideoItemHolder(this, binding)
    }
}

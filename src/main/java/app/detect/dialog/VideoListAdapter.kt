/*
 * Adapter for the detect dialog's mixed list. getItemViewType returns 0 for DownloadItem entries
 * and 1 for anything else, and onCreateViewHolder inflates the matching binding with the dialog's
 * context.
 */
package app.detect.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.parse2.DownloadItem
import app.ui.base.BaseListAdapter
import app.ui.binding.CompatRowBinding as ItemBlankBinding
import app.ui.binding.ItemVideoListBinding
import app.ui.list.ItemViewHolder
import app.util.dp

class VideoListAdapter(
    val dialog: DetectDialog,
) : BaseListAdapter<Any>() {

    /**
     * Used as both width and height of thumbnail loads, so requests are square.
     */
    val thumbWidth = 60f.dp

    var thumbHeight: Int = 132f.dp



    override fun getItemViewType(position: Int): Int {
        return  if (currentList[position] is DownloadItem) 0
        else 1
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return if (viewType == 0) {
            val binding = ItemVideoListBinding.inflate(LayoutInflater.from(dialog.context),parent, false)
            VideoItemViewHolder(this, binding)
        } else {
            val binding = ItemBlankBinding.inflate(LayoutInflater.from(dialog.context),parent, false)
            MultiTypeViewHolder(this,binding)
        }
    }
}

/**
 * Second name for the same adapter class.
 */
typealias VideoInfoAdapter = VideoListAdapter

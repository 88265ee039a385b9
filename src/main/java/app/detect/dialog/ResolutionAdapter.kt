/*
 * Adapter for the resolution list of a DetectDialog that builds every row as a ResultViewHolder
 * over an inflated VideoResolutionItemBinding and keeps the chosen DownloadItem.
 */
package app.detect.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.parse2.DownloadItem
import app.ui.binding.VideoResolutionItemBinding
import app.ui.list.BaseListAdapter
import app.ui.list.ItemViewHolder

class ResolutionAdapter(val fragment: DetectDialog) : BaseListAdapter() {
    /**
     * Compared by equality in ResultViewHolder.bind to mark a row selected; selectedItem reads and
     * writes this same field.
     */
    var selected: DownloadItem? = null
    var selectedItem: DownloadItem? get() = selected; set(v) { selected = v }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding =
            VideoResolutionItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ResultViewHolder(this, binding)
    }
}

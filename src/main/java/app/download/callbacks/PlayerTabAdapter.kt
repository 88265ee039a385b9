/*
 * List adapter for the player tab that inflates a PlayerCategoryBinding row for every view type
 * and wraps it in a MultiTypeViewHolder tied to this adapter. searchQuery starts empty and
 * selectedName starts null; both are public, mutable state kept alongside the rows.
 */
package app.download.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PlayerCategoryBinding
import app.ui.list.BaseListAdapter
import app.detect.dialog.MultiTypeViewHolder
import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment

class PlayerTabAdapter(val fragment: PlayerTabFragment) : BaseListAdapter() {
    var searchQuery = ""
    /** The category row shown as selected. */
    var selectedName: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        val binding = PlayerCategoryBinding.inflate(inflater, parent, false)
        return MultiTypeViewHolder(this, binding)
    }
}

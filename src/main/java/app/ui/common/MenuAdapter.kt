/*
 * Adapter for the popup menu's rows. Each row inflates simple_item_menu, wraps it in a
 * WebSiteBinding, and is handed to MultiTypeViewHolder together with this adapter.
 */
package app.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.detect.dialog.MultiTypeViewHolder
import app.ui.binding.WebSiteBinding
import app.ui.list.BaseListAdapter
import com.video.player.easy.downloader.R

class MenuAdapter : BaseListAdapter() {
    var selectedPosition = -1

    /** The row click listener under the name the menu popup sets. */
    var listener: app.ui.list.ItemClickListener?
        get() = clickListener
        set(value) { clickListener = value }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = WebSiteBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.simple_item_menu, parent, false)
        )
        return MultiTypeViewHolder(this, binding)
    }
}

/*
 * Creates navigation rows with FolderListViewHolder. Each row's end icon gets a debounced
 * listener, and a tap on the row itself goes to headerListener.
 */
package app.navigation2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads2.DebouncedClickListener
import app.bookmark.ui.FolderListViewHolder
import app.ui.list.BaseListAdapter
import app.ui.list.ItemClickListener
import app.ui.list.ItemViewHolder
import app.ui.binding.NavItemBinding
import kotlin.jvm.internal.Ref

class NavigationAdapter : BaseListAdapter() {
    var listener: ItemClickListener? = null
    /** Taps on the row itself; [listener] gets the end icon's taps. */
    var headerListener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: ItemViewHolder = FolderListViewHolder(parent, 0)
        (holder.binding as NavItemBinding).ivEnd.setOnClickListener(DebouncedClickListener(Ref.LongRef(), this, holder, 14))
        // bindingAdapterPosition is read when the tap happens, not when the row is created, so the
        // position reflects the row's current place. If headerListener is null, the tap does
        // nothing.
        holder.itemView.setOnClickListener { headerListener?.onItemClick(holder.bindingAdapterPosition, it) }
        return holder
    }
}

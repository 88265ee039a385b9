/*
 * Base ListAdapter over untyped items that gives each row a lifecycle and debounced clicks. On
 * bind, the holder's lifecycle moves to STARTED, a DebouncedClickListener is installed if a
 * listener is set, and Bindable holders receive their item. On recycle, the lifecycle moves to
 * DESTROYED and its registry is dropped. View types come from StatusCoded.count when the item has
 * one.
 */
package app.ui.list

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.bookmark.StatusCoded
import kotlin.jvm.internal.Ref

abstract class BaseListAdapter(diffCallback: DiffUtil.ItemCallback<Any>) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {
    var clickListener: ItemClickListener? = null

    fun setItemClickListener(listener: ItemClickListener?) {
        clickListener = listener
    }

    /**
     * The no-argument form diffs items with DefaultDiffCallback.
     */
    constructor() : this(DefaultDiffCallback())

    fun getItemAt(position: Int): Any {
        return super.getItem(position)
    }

    fun getItemOrNull(position: Int): Any? {
        // Returns null at or past the end instead of throwing; for example, position 3 in a
        // three-item list gives null.
        if (position >= getItemCount()) {
            return null
        } else {
            return super.getItem(position)
        }
    }

    /** Typed lists (ArrayList<DownloadItem> ...) go in as the adapter's items. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("submitItems")
    fun submitList(list: ArrayList<*>?) = super.submitList(list as List<Any>?)

    public final override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        val item = super.getItem(position)
        if (item is StatusCoded) {
            // The count becomes the view type, so StatusCoded items with equal counts share one
            // kind of holder.
            return item.count
        }

        return super.getItemViewType(position)
    }

    final override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Every holder created by a subclass must extend ItemViewHolder, otherwise this cast
        // throws ClassCastException.
        val holder = viewHolder as ItemViewHolder
        holder.lifecycleHolder.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
        // A listener set later reaches only rows bound afterwards, while clearing it makes
        // existing click handlers return early because they read adapter.clickListener at click
        // time.
        if (this@BaseListAdapter.clickListener != null) {
            // A new LongRef is created on each bind, so the debounce timing starts fresh whenever
            // a row is rebound.
            val lastClickHolder = Ref.LongRef()
            // The holder is kept, so a click reports the row's position at click time.
            holder.binding.root.setOnClickListener(DebouncedClickListener(lastClickHolder, this, holder))
        }
        if (holder is Bindable) {
            holder.bind(super.getItem(position))
        }
    }

    final override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        val holder = viewHolder as ItemViewHolder
        holder.lifecycleHolder.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        holder.lifecycleHolder.let { it.lifecycleRegistry = null }
    }
}

/*
 * Gives each row's ViewHolder its own LifecycleOwnerImpl and its view binding, and exposes that
 * holder's lifecycle as the row's own. Observers scoped to a row therefore follow the STARTED and
 * DESTROYED events that BaseListAdapter sends on bind and recycle.
 */
package app.ui.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ui.dialog.LifecycleOwnerImpl

abstract class ItemViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root), LifecycleOwner {
    val binding: ViewBinding
    val lifecycleHolder: LifecycleOwnerImpl

    init {
        // Created once per holder, so the lifecycles of different rows never share state.
        this@ItemViewHolder.lifecycleHolder = LifecycleOwnerImpl()
        this@ItemViewHolder.binding = binding
    }

    final override val lifecycle: Lifecycle
        get() {
            return lifecycleHolder.lifecycle
        }
}

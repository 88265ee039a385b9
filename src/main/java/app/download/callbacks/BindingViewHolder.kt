/*
 * Wraps an empty-state binding so its container view serves as a RecyclerView row.
 */
package app.download.callbacks

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.EmptyStateBinding

 internal class BindingViewHolder(binding: EmptyStateBinding) :
    RecyclerView.ViewHolder(binding.container) {

}

/*
 * Behaves like BaseListAdapter, except that its no-argument constructor diffs items with
 * ItemDiffCallback instead of DefaultDiffCallback.
 */
package app.ui.list

import androidx.recyclerview.widget.DiffUtil

abstract class DefaultListAdapter(diffCallback: DiffUtil.ItemCallback<Any>) : BaseListAdapter(diffCallback) {
    constructor() : this(ItemDiffCallback())
}

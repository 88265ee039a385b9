/*
 * Combines ItemViewHolder's per-row lifecycle with Bindable, so BaseListAdapter passes each bound
 * item to holders of this type.
 */
package app.ui.list

import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder(binding: ViewBinding) : ItemViewHolder(binding), Bindable

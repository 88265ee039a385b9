package app.ui.list

import q4.a_2

/**
 * This holder also implements Bindable, so the adapter passes it the item on bind.
 */
abstract class BaseViewHolder(binding: a_2) : ItemViewHolder(binding), Bindable

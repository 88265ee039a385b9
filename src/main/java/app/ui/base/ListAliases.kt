package app.ui.base

// The list base classes under the package name some adapters and holders import them by.
typealias BaseViewHolder = app.ui.list.BaseViewHolder

@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias BaseListAdapter<T> = app.ui.list.BaseListAdapter

package app.detect.dialog

import more.MoreMenuAdapter

/** The "more" menu's label-to-icon map, built on first use (the adapter's lazy value kind 6). */
@Suppress("UNCHECKED_CAST")
val MoreMenuAdapter.iconMap: Lazy<Map<String, Int>> get() = scope as Lazy<Map<String, Int>>

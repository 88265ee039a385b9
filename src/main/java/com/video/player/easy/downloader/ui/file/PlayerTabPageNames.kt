package com.video.player.easy.downloader.ui.file

import app.download.callbacks.PlayerVideoAdapter
import app.download.callbacks.PlaylistAdapter
import app.download.callbacks.WebSiteCategoryItem

// The player tab's pages under the names the list callbacks use: a folder is loading while
// selected and loaded once expanded (the tab's refresh clears both to load it again).
internal val WebSiteCategoryItem.name: String get() = tag
internal var WebSiteCategoryItem.loading: Boolean
    get() = selected
    set(value) { selected = value }
internal var WebSiteCategoryItem.isLoaded: Boolean
    get() = expanded
    set(value) { expanded = value }

/** The folder a page's file list shows. */
internal var PlayerVideoAdapter.category: String
    get() = filter
    set(value) { filter = value }

/** Shows the current page's file count and size again. */
internal fun PlaylistAdapter.updateState() = updateTotalSize()

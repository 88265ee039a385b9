package com.video.player.easy.downloader.ui.file

import app.download.callbacks.PlaylistAdapter
import app.download.callbacks.TabSectionViewHolder
import app.ui.binding.MultiRootBinding

/** The category (tag) the page holder shows now. */
val TabSectionViewHolder.currentCategory: String get() = currentUrl

val TabSectionViewHolder.bindings: MultiRootBinding get() = binding

/** The current page's list has loaded: its size summary is brought up to date. */
fun PlaylistAdapter.onLoaded() = updateTotalSize()

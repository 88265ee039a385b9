/*
 * Ends the refresh spinner and replaces the media adapter's contents with the loaded items,
 * keeping only StatusCoded entries; anything else in the list is dropped.
 */
package com.video.player.easy.downloader.ui.file

import com.video.player.easy.downloader.ui.file.MediaFileAllActivity.Companion.bindingOf

class MediaFileLoadCallback(
    private val activity: MediaFileAllActivity
) : (List<Any>) -> Unit {

    override fun invoke(items: List<Any>) {
        bindingOf(activity).refreshLayout.isRefreshing = false
        val adapter = bindingOf(activity).recyclerView.adapter as MediaFileAdapter
        adapter.items.clear()
        adapter.items.addAll(items.filterIsInstance<app.bookmark.StatusCoded>())
        adapter.notifyDataSetChanged()
    }
}

/*
 * Callback whose work depends on kind. Kind 0 takes a list of StatusCoded items and, while the
 * activity is not gone, stops the swipe-refresh spinner and replaces the adapter's contents with
 * the list. Any other kind launches a media-file refresh on a new main scope.
 */
package com.video.player.easy.downloader.ui.file

import app.ui.binding.MediaFileAllBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.bookmark.StatusCoded

class MediaFileListObserver(val activity: MediaFileAllActivity, val kind: Int) :
    (Any) -> Any {
    override fun invoke(o: Any): Any {
        when (kind) {
            0 -> {
                val list = o as List<*>
                if (!activity.isActivityGone()) {
                    (activity.binding!! as MediaFileAllBinding).swipeRefresh.isRefreshing = false
                    val adapter = (activity.binding!! as MediaFileAllBinding).recyclerView.adapter
                    (if (adapter is MediaFileAdapter) adapter else null)?.let { fileAdapter ->
                        val items = fileAdapter.items
                        items.clear()
                        items.addAll(list as Collection<StatusCoded>)
                        fileAdapter.notifyDataSetChanged()
                    }
                }
            }

            else -> {
                // The value is only checked as a Boolean: anything else throws ClassCastException,
                // and the Boolean itself is never read.
                o as Boolean
                MainScope().launch {
                    activity.refreshMediaFilesCoroutine()
                }
            }
        }
        return Unit
    }
}

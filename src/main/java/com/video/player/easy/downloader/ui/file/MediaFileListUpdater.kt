/*
 * Callback for a file load that fills MediaFileAllActivity's list. It toggles the empty view on
 * the total count, replaces the adapter's items with the StatusCoded entries, writes the count and
 * size line and stops the refresh spinner.
 */
package com.video.player.easy.downloader.ui.file

import android.view.View
import com.video.player.easy.downloader.R

class MediaFileListUpdater(val activity: MediaFileAllActivity) : (List<Any>, Long, Long) -> Unit {

    override fun invoke(files: List<Any>, total: Long, size: Long) {
        // Returns early, so nothing touches the views of a finishing or destroyed activity.
        if (activity.isFinishingOrDestroyed()) return
        if (total == 0L) {
            activity.binding.emptyView.visibility = View.VISIBLE
        } else {
            activity.binding.emptyView.visibility = View.GONE
        }
        val dataAdapter = activity.binding.recyclerView.adapter as MediaFileAdapter
        dataAdapter.items.clear()
        dataAdapter.items.addAll(files.filterIsInstance<app.bookmark.StatusCoded>())
        dataAdapter.notifyDataSetChanged()
        if (total != 1L) {
            activity.binding.countText.text = activity.getString(R.string.FD_playlist_size1, total.toString(), com.facebook.applinks.b_2.k(size))
        } else {
            activity.binding.countText.text = activity.getString(R.string.FD_playlist_size1, total.toString(), com.facebook.applinks.b_2.k(size))
        }
        activity.binding.swipeRefresh.isRefreshing = false
    }

}

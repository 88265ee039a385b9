package com.video.player.easy.downloader.ui.file

import android.view.View
import app.ui.binding.MediaFileAllBinding

class MediaFileRefreshAction(private val activity: MediaFileAllActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 shows the root view and any other kind hides it; both stop the refresh
                // spinner.
                MediaFileAllActivity.requireBinding(activity).clRoot.visibility = View.VISIBLE
                (activity.binding!! as MediaFileAllBinding).swipeRefresh.isRefreshing = false
            }
            else -> {
                MediaFileAllActivity.requireBinding(activity).swipeRefresh.isRefreshing = false
                (activity.binding!! as MediaFileAllBinding).clRoot.visibility = View.GONE
            }
        }
    }
}

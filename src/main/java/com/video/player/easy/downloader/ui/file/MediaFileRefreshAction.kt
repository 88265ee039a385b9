package com.video.player.easy.downloader.ui.file

import app.ui.binding.MediaFileAllBinding

class MediaFileRefreshAction(private val activity: MediaFileAllActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Visibility 0 is VISIBLE and 8 is GONE, so kind 0 shows the root view and any
                // other kind hides it, and both stop the refresh spinner.
                MediaFileAllActivity.requireBinding(activity).clRoot.visibility = 0
                (activity.binding!! as MediaFileAllBinding).swipeRefresh.isRefreshing = false
            }
            else -> {
                MediaFileAllActivity.requireBinding(activity).swipeRefresh.isRefreshing = false
                (activity.binding!! as MediaFileAllBinding).clRoot.visibility = 8
            }
        }
    }
}

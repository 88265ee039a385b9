package com.video.player.easy.downloader.ui.file

import app.browser.PrefsStore

/** Storage access granted on the all-videos screen: kind 0 reloads the folder tab, 1 the sorted list of all videos. */
class RewardedAdapter(private val activity: MediaFileAllActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            activity.viewModel.loadAllFiles(activity, false, MediaFileListUpdater(activity))
        } else {
            activity.viewModel.loadFiles(PrefsStore.getInt("sGGFymHefT", 1), MediaFileListObserver(activity, 0))
        }
    }
}

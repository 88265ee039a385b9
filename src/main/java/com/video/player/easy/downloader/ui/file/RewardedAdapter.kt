package com.video.player.easy.downloader.ui.file

import app.browser.PrefsStore
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Storage access granted on the all-videos screen: kind 0 reloads the folder tab, 1 the sorted list of all videos. */
class RewardedAdapter(private val activity: MediaFileAllActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            MainScope().launch { activity.refreshMediaFilesCoroutine() }
        } else {
            activity.viewModel.loadFiles(PrefsStore.getInt("sGGFymHefT", 1), MediaFileListObserver(activity, 0))
        }
    }
}

/*
 * Waits 100 ms, then, if the activity is still alive, shows the refresh spinner, hides the empty
 * view and reloads the files.
 */
package com.video.player.easy.downloader.ui.file

import androidx.core.view.isVisible
import app.bookmark.ui.BookmarkItemListener
import kotlinx.coroutines.delay

suspend fun MediaFileAllActivity.refreshMediaFilesCoroutine() {

    delay(100)
    if (!isFinishing&&!isDestroyed) {
        binding.swipeRefresh.isRefreshing = true
        binding.emptyView.isVisible = false
        viewModel!!.loadFiles(this@refreshMediaFilesCoroutine,false, BookmarkItemListener(this@refreshMediaFilesCoroutine,2))
    }

}

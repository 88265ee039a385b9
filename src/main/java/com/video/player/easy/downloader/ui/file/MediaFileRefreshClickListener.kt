/*
 * On a menu item click, it turns on the refresh spinner and runs removeMissingFiles for that
 * position on the view model's IO coroutine, with a MediaFileLoadCallback for the activity. It
 * then closes the popup menu without waiting for that work to finish.
 */
package com.video.player.easy.downloader.ui.file

import android.view.View
import app.ui.list.ItemClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class MediaFileRefreshClickListener(
    private val activity: MediaFileAllActivity,
) : ItemClickListener {
    override fun onItemClick(position: Int, view: View) {
        MediaFileAllActivity.bindingOf(activity).swipeRefresh.isRefreshing = true
        val mediaFilesViewModel = activity.viewModel
        val mediaFileLoadCallback = MediaFileLoadCallback(activity)
        mediaFilesViewModel.viewModelScope.launch(Dispatchers.IO) {
            com.video.player.easy.downloader.ui.file.removeMissingFiles(mediaFilesViewModel, position, mediaFileLoadCallback)
        }
        activity.popupMenu?.dismiss()
    }
}

/*
 * Observer whose kind sets its reaction. Kind 0 copies a FileSize event's size into the duration
 * of the entry with the same path in the activity's folder, file, playlist and selected lists. Any
 * other kind calls BaseApplication.p() and then showAd(false) unless isAdShown is set.
 */
package com.video.player.easy.downloader.ui.file

import androidx.lifecycle.Observer
import com.video.player.easy.downloader.app.BaseApplication
import app.download.FileSize
import app.media.FileData

class BrowseAudioEventObserver(private val activity: BrowseAudioActivity, private val kind: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                // A kind-0 observer throws ClassCastException for any value that is not a
                // FileSize.
                val event = value as FileSize
                // Only the first matching entry of each list is updated.
                for (item in activity.folderList) { if (item is FileData && item.path == event.path) {
                    item.duration = event.size
                    break
                } }
                for (item in activity.fileList) { if (item is FileData && item.path == event.path) {
                    item.duration = event.size
                    break
                } }
                // These two lists are matched by path with no type check, while the two above skip
                // entries that are not FileData.
                for (pItem in activity.playlistItems) { if (pItem.path == event.path) {
                    pItem.duration = event.size
                    break
                } }
                for (sItem in activity.selectedItems) { if (sItem.path == event.path) {
                    sItem.duration = event.size
                    break
                } }
            }
            else -> {
                BaseApplication.p()
                if (!activity.isAdShown) activity.showAd(false)
            }
        }
    }
}

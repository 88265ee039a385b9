/*
 * Observer that writes a file update into the matching row of the activity's MediaFileAdapter.
 * Kind 0 expects a FileSize and any other kind expects FileStats. Both scan the adapter items in
 * order, match a FileData by path, copy the new values in, notify that one position and stop.
 * Items that are not FileData still advance the index, so the notified position equals the list
 * position.
 */
package com.video.player.easy.downloader.ui.file

import androidx.lifecycle.Observer
import app.ui.binding.MediaFileAllBinding
import app.download.FileSize
import app.download.FileStats
import app.media.FileData
import app.bookmark.StatusCoded

class MediaFileUpdateObserver(val activity: MediaFileAllActivity, val kind: Int) :
    Observer<Any> {
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                val fileSize = value as FileSize
                val mediaFileAdapter =
                    (activity.binding!! as MediaFileAllBinding).recyclerView.adapter as MediaFileAdapter
                var i = 0
                val it = mediaFileAdapter.items.iterator()
                while (it.hasNext()) {
                    val statusCoded: StatusCoded = it.next()
                    if (statusCoded is FileData) {
                        if (statusCoded.path == fileSize.path) {
                            statusCoded.duration = fileSize.size
                            mediaFileAdapter.notifyItemChanged(i)
                            // Only the first item with a matching path is updated; later
                            // duplicates keep their old values, and no match means no
                            // notification.
                            return
                        }
                    }
                    // Example: for items [header, fileA, fileB] with fileB matching, i is 2 at
                    // notification because the header was counted too.
                    i++
                }
            }

            else -> {
                val fileStats = value as FileStats
                val mediaFileAdapter =
                    (activity.binding!! as MediaFileAllBinding).recyclerView.adapter as MediaFileAdapter
                var i = 0
                val it = mediaFileAdapter.items.iterator()
                while (it.hasNext()) {
                    val statusCoded: StatusCoded = it.next()
                    if (statusCoded is FileData) {
                        if (statusCoded.path == fileStats.path) {
                            // The stats fields are written across: size to played, duration to
                            // duration, modified to lastPlay.
                            statusCoded.played = fileStats.size
                            statusCoded.duration = fileStats.duration
                            statusCoded.lastPlay = fileStats.modified
                            mediaFileAdapter.notifyItemChanged(i)
                            return
                        }
                    }
                    i++
                }
            }
        }
    }
}

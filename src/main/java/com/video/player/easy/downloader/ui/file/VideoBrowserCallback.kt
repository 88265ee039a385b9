/*
 * Moves the video browser on to the next item and saves the current item's playback position,
 * mirroring the audio browser callback with the video activity's lists. selectNext chooses
 * folderList in playlist mode, playlistList when folderTitle is set, and fileList otherwise.
 * recordPosition captures position, duration, time and path before launching
 * browseVideoUpdateCoroutine in AppScope.
 */
package com.video.player.easy.downloader.ui.file

import app.browser.AppScope
import app.media.FileData
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class VideoBrowserCallback(
    private val activity: BrowseVideoActivity
) : SelectNextCallback, PositionRecorder {

    override fun selectNext() {
        var nextPath: String? = null
        val currentPath = activity.videoPath
        
        if (activity.isPlaylist) {
            val items = activity.folderList
            // A missing current path gives index -1, so the first item is chosen; after the last
            // item getOrNull returns null and playback stays put.
            val currentIndex = items.indexOfFirst {
                ((it as? FileData)?.path == currentPath)
            }
            if (items.size > currentIndex) {
                val nextItem = items.getOrNull(currentIndex + 1)
                nextPath = ((nextItem as? FileData)?.path)
            }
        } else if (activity.folderTitle != null) {
            val items = activity.playlistList
            // An entry matches on either its download or vault path, so an item playing from its
            // vault copy is still located.
            val currentIndex = items.indexOfFirst {
                (it.path == currentPath || it.privatePath == currentPath)
            }
            if (items.size > currentIndex) {
                val nextItem = items.getOrNull(currentIndex + 1) ?: return
                // The download path is used when it exists on disk, otherwise the vault path.
                nextPath = if (File(nextItem.path).exists()) nextItem.path else nextItem.privatePath
            }
        } else {
            val items = activity.fileList
            val currentIndex = items.indexOfFirst {
                (it as? FileData)?.path == currentPath
            }
            if (items.size > currentIndex) {
                val nextItem = items.getOrNull(currentIndex + 1)
                nextPath = ((nextItem as? FileData)?.path)
            }
        }
        
        if (nextPath != null) {
            activity.videoPath = nextPath
            activity.startPlayback()
        }
    }

    override fun recordPosition(helper: VideoPlayHelper) {
        // Nothing is saved when the current file is no longer on disk.
        if (!File(activity.videoPath).exists()) return
        
        val positionRef = Ref.LongRef()
        positionRef.element = helper.player?.currentPosition ?: 0L
        val duration = helper.player?.duration ?: 0L
        // Example: position 95000 with duration 90000 is stored as 90000; a missing player gives 0
        // for both.
        positionRef.element = Math.min(positionRef.element, duration)
        
        val updatedAt = System.currentTimeMillis()
        // The path is taken now: when an item ends, the next one replaces it before the save runs.
        val videoPath = activity.videoPath
        
        AppScope.launch {
            browseVideoUpdateCoroutine(videoPath, positionRef, duration, updatedAt)
        }
    }
}

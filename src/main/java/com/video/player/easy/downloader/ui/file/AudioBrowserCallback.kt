/*
 * Moves the audio browser on to the next track and saves how far the current one played.
 * selectNext picks one of three activity lists by playlist mode and folder name, finds the entry
 * for videoPath and, when a following entry exists, writes its path back before calling
 * startPlayback. recordPosition captures position, duration, time and path on the calling thread,
 * then saves them through SaveAudioPositionCoroutine in AppScope.
 */
package com.video.player.easy.downloader.ui.file

import app.browser.AppScope
import app.media.FileData
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class AudioBrowserCallback(
    private val activity: BrowseAudioActivity
) : SelectNextCallback, PositionRecorder {

    override fun selectNext() {
        var nextPath: String? = null
        val currentPath = activity.videoPath
        
        if (activity.isPlaylist) {
            val items = activity.selectedItems
            // If the current path is absent the index is -1, so getOrNull(0) picks the first item;
            // after the last item getOrNull gives null and nothing changes.
            val currentIndex = items.indexOfFirst {
                ((it as? FileData)?.path == currentPath)
            }
            if (items.size > currentIndex) {
                val nextItem = items.getOrNull(currentIndex + 1)
                nextPath = ((nextItem as? FileData)?.path)
            }
        } else if (activity.folderName != null) {
            val items = activity.playlistItems
            // Folder entries match on either path, so a track playing from its vault copy is still
            // found.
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
        if (!File(activity.videoPath).exists()) return
        
        val positionRef = Ref.LongRef()
        positionRef.element = helper.player?.currentPosition ?: 0L
        val duration = helper.player?.duration ?: 0L
        // Example: a position of 125000 against a duration of 120000 is saved as 120000; with no
        // player both are 0.
        positionRef.element = Math.min(positionRef.element, duration)
        
        val updatedAt = System.currentTimeMillis()
        // The path is taken now too: when a song ends, the next one replaces it before the save runs.
        val videoPath = activity.videoPath
        
        AppScope.launch {
            SaveAudioPositionCoroutine(videoPath, positionRef, duration, updatedAt).run()
        }
    }
}

/*
 * Receives scanned media items and rebuilds one of BrowseAudioActivity's lists, then refreshes its
 * tab. Type 0 fills the folder view and any other type fills the recent-files view. Both modes
 * return at once while the activity reports busy.
 */
package com.video.player.easy.downloader.ui.file

import app.media.FileData
import app.bookmark.StatusCoded

class BrowseAudioListCallback3(
    val activity: BrowseAudioActivity,
    val type: Int
) : (List<StatusCoded>, Long, Long) -> Unit {
    override fun invoke(
        files: List<StatusCoded>,
        videoCount: Long,
        audioCount: Long
    ) {
        when (type) {
            0 -> {
                if (activity.isBusy) return
                val currentFile = files.firstOrNull {
                    it is FileTreeItem && it.path == activity.folderName
                }

                // When no folder's path matches folderName, the children of every folder are
                // merged, so the list shows all files.
                if (currentFile is FileTreeItem) activity.fileList = currentFile.children
                else {
                    val folders = files.filterIsInstance<FileTreeItem>()
                    activity.fileList = folders.flatMapTo(mutableListOf()) { it.children }
                }
                activity.showTabFragment()
            }

            else -> {
                if (activity.isBusy) return
                (files.firstOrNull {
                    it is FileData && it.path == activity.videoPath
                } as? FileData)?.played = System.currentTimeMillis()
                // The file just stamped has the newest time and comes first. Items that are not
                // FileData sort as 0 and fall to the end. The sort is stable, so equal times keep
                // their scan order.
                activity.folderList = files.sortedByDescending { (it as? FileData)?.played ?: 0L }
                activity.showTabFragment()
            }
        }
    }
}

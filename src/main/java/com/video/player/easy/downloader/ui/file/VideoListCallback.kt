/*
 * Load callback for BrowseVideoActivity. Mode 0 picks the folder matching lazyFirst's value and
 * shows its children, or else the children of every folder. Any other mode stamps the current
 * video's lastPlay and sorts the StatusCoded entries into folderList. Both modes end by showing
 * the tab fragment.
 */
package com.video.player.easy.downloader.ui.file

import app.media.FileData
import app.sort.ItemComparator

class VideoListCallback(val activity: BrowseVideoActivity,
                         val mode: Int
) : (List<Any?>, Long, Long) -> Unit {

    override fun invoke(allInfo: List<Any?>, total: Long, size: Long) {
        when (mode) {
            0 -> {
                if (activity.isFinishingOrDestroyed()) return
                val fileTree = allInfo.find { c ->
                    c is FileTreeItem && c.path == activity.lazyFirst.value
                } as? FileTreeItem
                if (fileTree != null) {
                    activity.fileList = fileTree.children
                } else {
                    activity.fileList = allInfo.filterIsInstance<FileTreeItem>().flatMap { it.children }
                }
                activity.showTabFragment()
            }
            else -> {
                if (activity.isFinishingOrDestroyed()) return
                // lastPlay is set only on the in-memory entry; nothing here saves it.
                allInfo.find { c -> c is FileData && c.path == activity.videoPath }?.let { first ->
                    (first as FileData).lastPlay = System.currentTimeMillis()
                }
                activity.folderList = allInfo.filterIsInstance<app.bookmark.StatusCoded>().sortedWith(ItemComparator(18))
                activity.showTabFragment()
            }
        }
    }

}

/*
 * Processes a loaded list of StatusCoded items for the video browsing activity, then shows its tab
 * fragment, unless the activity reports it is finished. Kind 0 sets fileList to the children of
 * the first FileTreeItem whose path equals lazyFirst's value, or to the children of all trees if
 * none matches. Any other kind sets lastPlay to now on the FileData whose path is videoPath and
 * stores the non-null items, sorted by ItemComparator(17), as folderList.
 */
package com.video.player.easy.downloader.ui.file

import app.bookmark.StatusCoded
import app.media.FileData
import app.sort.ItemComparator

class  BrowseVideoListCallback(
    private val activity: BrowseVideoActivity,
    private val kind: Int,
) : Function3<List<StatusCoded?>, Long, Long, Unit> {
    override fun invoke(list: List<StatusCoded?>, app: Long, currentTime: Long) {
        when (kind) {
            0 -> {
                if (activity.isFinishedCompat()) return
                // Only the first matching tree is used, and its children list is assigned as it
                // is.
                val str = list.firstOrNull{ it is FileTreeItem && (it as FileTreeItem).path == (activity as BrowseVideoActivity).lazyFirst.value}
                if ((str as? FileTreeItem) != null) {
                    (activity as BrowseVideoActivity).fileList = (str as? FileTreeItem)!!.children
                } else {
                    val treeItems: List<FileTreeItem> = list.filterIsInstance< FileTreeItem>()
                    val list3 = ArrayList<StatusCoded>()
                    treeItems.forEach{ fileTreeItem ->
                        list3.addAll(fileTreeItem.children)
                    }
                    (activity as BrowseVideoActivity).fileList = list3
                }
                (activity as BrowseVideoActivity).showTabFragment()
            }
            else -> {
                if (activity.isFinishedCompat()) return
                val str2 = list.firstOrNull{ it is FileData && (it as FileData).path == (activity as BrowseVideoActivity).videoPath} as? FileData
                if (str2 != null) {
                    str2.lastPlay = System.currentTimeMillis()
                }
                (activity as BrowseVideoActivity).folderList =
                    list.filterNotNull().sortedWith(ItemComparator(17))
                (activity as BrowseVideoActivity).showTabFragment()
            }
        }
    }
}

/*
 * Deletes the picture under the ViewPager's current page from disk, then keeps the rest of the
 * screen consistent with that deletion. After a successful delete, the path is rescanned, the
 * activity's mediaItem (if any) is wrapped in an ItemList and passed on, and the adapter gets a
 * copy of its list without that index. An empty list closes the activity.
 */
package com.video.player.easy.downloader.ui.file

import android.media.MediaScannerConnection
import databinding.ActivityBrowsePictureBinding as BrowsePictureBinding
import app.download.ItemList
import app.actions.MediaScanCompletedListener
import java.io.File

/** Deletes the picture shown in the pager, rescans it and moves the pager to a remaining item. */
class DeleteCurrentPictureAction(
    private val activity: BrowsePictureActivity
) {
    fun execute() {
        val pager = (activity.binding!! as BrowsePictureBinding).viewPager
        val currentIndex = pager.currentItem
        // Nothing happens when there is no item at the current index or the file no longer exists;
        // a failed delete also leaves everything unchanged.
        val file = activity.adapter.getItemOrNull(currentIndex) as File? ?: return
        if (!file.exists()) return
        if (file.delete()) {
            MediaScannerConnection.scanFile(
                com.google.gson.internal.e_2.k(),
                arrayOf(file.absolutePath),
                null,
                MediaScanCompletedListener(5)
            )
            activity.mediaItem?.let {
                androidx.appcompat.app.b_2.v(ItemList::class.java.name)
                    .e(ItemList(arrayListOf(it)))
            }
            // For example, deleting index 2 of five files leaves four and moves the pager back to
            // index 1.
            val list = activity.adapter.currentList.toMutableList()
            list.removeAt(currentIndex)
            activity.adapter.submitList(list)
            if (list.isEmpty()) {
                activity.finish()
            } else {
                if (currentIndex > 0) {
                    pager.currentItem = currentIndex - 1
                } else {
                    // Deleting index 0 moves the old second file to index 0, so mediaItem is
                    // pointed at it; for other indices mediaItem keeps its values.
                    pager.currentItem = 0
                    val nextFile = list[0]
                    activity.mediaItem?.let { it.path = nextFile.absolutePath ?: "" }
                    activity.mediaItem?.let { it.fileName = nextFile.name }
                }
            }
        }
    }
}

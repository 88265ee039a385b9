/*
 * Sorts a snapshot of the view model's items with one of four comparator modes. FileData entries
 * whose file no longer exists are dropped from the database and from viewModel.items, and the
 * survivors go to onResult on the main thread.
 */
package com.video.player.easy.downloader.ui.file

import checks.ValueCheck
import com.video.player.easy.downloader.db.BrowserDB
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.media.FileData
import app.sort.ItemComparator

class RemoveMissingFilesCoroutine(val viewModel: FileViewModel,
                                   val sortMode: Int,
                                   val onResult: (List<Any?>) -> Unit
) {

    suspend fun run() {
        // Works on a copy, so sorting leaves viewModel.items in its original order.
        val list = ArrayList(viewModel.items)
        ValueCheck.check(sortMode, "sGGFymHefT")
        // Any mode other than 0 to 3 keeps the list in its stored order.
        when (sortMode) {
            0 -> {
                if (list.size > 1) {
                    list.sortWith(ItemComparator(24))
                }
            }
            1 -> {
                if (list.size > 1) {
                    list.sortWith(ItemComparator(25))
                }
            }
            2 -> {
                if (list.size > 1) {
                    list.sortWith(ItemComparator(26))
                }
            }
            3 -> {
                if (list.size > 1) {
                    list.sortWith(ItemComparator(27))
                }
            }
        }
        val itemList = Ref.ObjectRef<ArrayList<Any>>()
        itemList.element = ArrayList()
        val removeItems = Ref.ObjectRef<ArrayList<Any>>()
        removeItems.element = ArrayList()
        // Items that aren't FileData are neither kept nor removed, so they never reach onResult.
        for (item in list) {
            if (item is FileData) {
                val path = File(item.path)
                if (!path.exists()) {
                    removeItems.element.add(item)
                } else {
                    itemList.element.add(item)
                }
            }
        }
        val db = BrowserDB.getInstance().getFileDao()
        db.deleteAll(removeItems.element)
        // The copy holds the same objects as viewModel.items, so removeAll drops exactly the
        // entries found missing above.
        viewModel.items.removeAll(removeItems.element)
        withContext(Dispatchers.Main) {
            deliverResult(onResult, itemList)
        }
    }

}

/*
 * Works through BrowserDB's file and download DAOs, then switches to Dispatchers.Main only to
 * deliver the result through listDeliveryCoroutine. Records with a null localPath are left out of
 * the result and are not deleted. Only records whose file is missing on disk are removed from the
 * database.
 */
package com.video.player.easy.downloader.ui.file

import com.video.player.easy.downloader.db.BrowserDB
import format.MediaFormats
import java.io.File
import java.util.Collections
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.bookmark.PlaybackSettings

// Removes records whose file no longer exists, fills in missing m3u8 durations,
// and hands the sorted remaining records to the callback on the main thread.
internal suspend fun browseVideoLoadCoroutine(viewModel: FileViewModel, callback: (List<PlaybackSettings>) -> Unit) {
    val updatedItems = ArrayList<PlaybackSettings>()
    val missingItems = ArrayList<PlaybackSettings>()
    // Starts as an empty list, so the callback still receives an empty list when the table has no
    // rows.
    val resultRef = Ref.ObjectRef<List<PlaybackSettings>>()
    resultRef.element = ArrayList<PlaybackSettings>()
    val allItems = BrowserDB.getInstance().getFileDao().getAll()
    if (allItems.size > 0) {
        val formatItems = ArrayList<PlaybackSettings>()
        for (item in allItems) {
            if (item.localPath == null) {
                continue
            }
            val localPath = item.localPath!!
            if (!File(localPath).exists()) {
                missingItems.add(item)
                continue
            }
            if (item.format.contains("m3u8", false)) {
                val task = BrowserDB.getInstance().getDownloadDao().find(item.url, item.name)
                item.m3u8Task = task
                // Only a row still at -1 is patched, and only a real task duration is saved. For
                // example, -1 with a task duration of 120000 is stored, while a null task duration
                // keeps -1 and is not written.
                if (task != null && item.duration == -1L) {
                    val taskDuration = task.duration ?: -1L
                    item.duration = taskDuration
                    if (taskDuration != -1L) {
                        updatedItems.add(item)
                    }
                }
            } else if (MediaFormats.formats().contains(item.format)) {
                formatItems.add(item)
            }
            (resultRef.element as ArrayList<PlaybackSettings>).add(item)
        }
        if (updatedItems.size > 0) {
            BrowserDB.getInstance().getFileDao().update(updatedItems)
        }
        if (missingItems.size > 0) {
            BrowserDB.getInstance().getFileDao().delete(missingItems)
        }
        Collections.sort(resultRef.element as ArrayList<PlaybackSettings>, FileSortComparator(viewModel, 1))
    }
    withContext(Dispatchers.Main) {
        listDeliveryCoroutine(callback, resultRef)
    }
}

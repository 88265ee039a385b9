package com.video.player.easy.downloader.ui.file

import com.video.player.easy.downloader.db.BrowserDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.sort.SortComparator
import java.io.File

/**
 * Groups the stored media files of the requested type by their parent folder.
 *
 * @param onResultCallback invoked on the main thread with the folders, the file count and the total size once loading is done
 */
suspend fun loadVideoFolders(
    audioFiles: Boolean,
    onResultCallback: (Pair<ArrayList<FileTreeItem>, Pair<Long, Long>>) -> Unit
) {
    val folders = arrayListOf<FileTreeItem>()
    var checkedCount = 0L
    var checkedTotal = 0L

    try {
        // The same type value (2 for audio, 0 otherwise) drives both the scanned-list branch and the DAO
        // query.
        val categoryType = if (audioFiles) 2 else 0
        val files = if (MediaScan.hasList(categoryType)) {
            MediaScan.list(categoryType)
        } else {
            val dbFolders = com.video.player.easy.downloader.db.BrowserDB.getInstance().getIconDao()
                .getByType(categoryType)
            // Archivos existentes en disco y rutas eliminadas
            val (existing, deleted) = dbFolders.partition { File(it.path).exists() }
            // Rows whose file no longer exists are removed from the database on every load.
            com.video.player.easy.downloader.db.BrowserDB.getInstance().getIconDao().delete(deleted)

            existing
        }

        if (files.isNotEmpty()) {
            val result = hashMapOf<String, FileTreeItem>()
            files.forEach { data ->
                if (data.type == 1) return@forEach
                val file = File(data.path)
                val folder = file.parentFile
                // A path with no parent directory, such as "a.mp4", is skipped.
                if (folder != null) {
                    val item = result[folder.absolutePath]

                    if (item == null) {
                        result[folder.absolutePath] = FileTreeItem(folder.name, folder.absolutePath, arrayListOf(data))
                    } else {
                        item.children.add(data)
                        result[folder.absolutePath] = item
                    }
                }
            }
            // Folders are emitted in SortComparator(19) order of their absolute paths.
            result.keys.sortedWith(SortComparator(19)).forEach { path ->
                result[path]?.let { folder ->
                    val itemFiles = folder.children
                    folders.add(folder)
                    // Totals cover all folders together. For example, folders holding sizes 10,
                    // 20, 30 and 5 give the pair (4, 65).
                    folder.checkedCount = itemFiles.size
                    itemFiles.forEach { data ->
                        checkedCount++
                        checkedTotal += data.size
                    }
                }
            }
        }
    } catch (e: Exception) {
        // A failure part way through keeps whatever folders were already added.
        e.printStackTrace()
    }
    // The callback always runs on the main thread, even after an exception.
    withContext(Dispatchers.Main) {
        onResultCallback(folders to (checkedCount to checkedTotal))
    }
}

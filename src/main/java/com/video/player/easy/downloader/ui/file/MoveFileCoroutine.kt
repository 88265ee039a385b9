/*
 * Moves one vaulted file from its hidden location (sourcePath) back to the path in subtitle. It
 * then marks the record visible, asks the media scanner to index the new path and saves the
 * record. onResult gets false, on the main thread, if the hidden folder or the source is missing,
 * the target already exists, or the move fails. It gets true only after the database update, which
 * runs on the caller's dispatcher.
 */
package com.video.player.easy.downloader.ui.file

import android.media.MediaScannerConnection
import com.blankj.utilcode.util.FileUtils
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.db.BrowserDB
import app.actions.DownloadUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.bookmark.PlaybackSettings
import java.io.File

class MoveFileCoroutine(
    val item: PlaybackSettings,
    val onResult: (Boolean) -> Unit
) {
    suspend operator fun invoke() {
        if (File(DownloadUtils.hiddenDir).exists() && item.sourcePath != null) {
            val part1File = File(item.sourcePath!!)
            if (!part1File.exists()) {
                withContext(Dispatchers.Main) {
                    onResult.invoke(false)
                }
                return
            }
            val part2File = File(item.subtitle)

            // An existing file at the target is never overwritten; the call fails instead.
            if (part2File.exists()) {
                withContext(Dispatchers.Main) {
                    onResult.invoke(false)
                }
                return
            }
            val moved = if (item.summary == "m3u8") {      // 使用 FileUtils 移动整个目录
                val parentDir = part2File.parentFile
                // For m3u8, everything in the source folder moves to become the target's parent
                // folder, so that folder must not exist yet.
                if (parentDir != null && parentDir.exists()) {
                    withContext(Dispatchers.Main) {
                        onResult.invoke(false)
                    }
                    return
                }
                val sourceDir = part1File.parentFile
                sourceDir != null && FileUtils.move(sourceDir, parentDir)
            } else FileUtils.move(part1File, part2File)
            // A failed move leaves the record pointing at the file where it still is.
            if (!moved) {
                withContext(Dispatchers.Main) {
                    onResult.invoke(false)
                }
                return
            }
            // Cleared before the database update so the stored row no longer points at the old
            // location; the file is out of the vault only now that it has moved.
            item.hide = 0
            item.sourcePath = null
            // The scan callback is empty, and the result is not waited for.
            MediaScannerConnection.scanFile(
                BaseApplication.Companion.getInstance(),
                arrayOf(item.subtitle), null
            ) { _, _ -> }
            BrowserDB.getInstance().getFileDao().update(item)
            withContext(Dispatchers.Main) {
                onResult.invoke(true)
            }
        } else withContext(Dispatchers.Main) {
            onResult.invoke(false)
        }
    }
}

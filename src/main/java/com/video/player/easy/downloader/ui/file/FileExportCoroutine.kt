/*
 * Moves each entry's file into the hidden download directory, records its new location, saves the
 * entries and reports the moved source paths. Each entry is first given hide 1. For an m3u8 entry
 * the whole parent folder is moved and localPath is set to the title inside it. Other entries move
 * the single file. A failed move sets hide back to 0 and leaves that path out of the set. After
 * the media scanner is asked to scan the set, the same set is passed to onDone on the main thread.
 */
package com.video.player.easy.downloader.ui.file

import android.media.MediaScannerConnection
import app.actions.DownloadUtils
import app.actions.ScanCompletedListener
import app.bookmark.PlaybackSettings
import com.blankj.utilcode.util.FileUtils
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.db.BrowserDB
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun exportFiles(
    files: ArrayList<PlaybackSettings>,
    onDone: (Set<String>) -> Unit,
) {
    val pathList = HashSet<String>()
    val hiddenDir = File(DownloadUtils.hiddenDir)
    if (!hiddenDir.exists()) {
        hiddenDir.mkdirs()
    }
    for (file in files) {
        file.hide = 1
        val src = File(file.subtitle)
        // The target name is the flattened source path
        val toDes = if (file.summary == "m3u8") {
            src.parent?.let {
                File(hiddenDir, Regex("[/\\\\]").replace(it, "_"))
            }
        } else {
            // Slashes and backslashes become underscores, so /sdcard/Download/a.mp4 is stored as
            // _sdcard_Download_a.mp4.
            File(hiddenDir, Regex("[/\\\\]").replace(src.absolutePath, "_"))
        } ?: continue
        if (file.summary == "m3u8") {
            if (src.parentFile?.let { FileUtils.move(it, toDes) } != true) {
                file.hide = 0
                continue
            }
            file.localPath = File(toDes.absolutePath, file.title).absolutePath
        } else {
            if (!FileUtils.move(src, toDes)) {
                file.hide = 0
                continue
            }
            file.localPath = toDes.absolutePath
        }
        pathList.add(file.subtitle)
    }
    // Every entry is saved, including ones skipped above; those whose move failed carry hide 0, the rest hide 1.
    BrowserDB.getInstance().getFileDao().insertAll(files)
    MediaScannerConnection.scanFile(
        BaseApplication.getAppContext(),
        pathList.toTypedArray(),
        null,
        ScanCompletedListener(10)
    )
    withContext(Dispatchers.Main) {
        onDone.invoke(pathList)
    }
}

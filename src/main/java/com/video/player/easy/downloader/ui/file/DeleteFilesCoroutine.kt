/*
 * Removes the database records for the given files on a background coroutine, then hands off to
 * DeleteDoneCoroutine on the main thread with the same shared list. Each path is collected into
 * deletedPaths, which goes to the media scanner before the UI update.
 */
package com.video.player.easy.downloader.ui.file

import android.media.MediaScannerConnection
import android.net.Uri
import com.video.player.easy.downloader.db.BrowserDB
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.media.FileData

class DeleteFilesCoroutine(val paths: Ref.ObjectRef<ArrayList<FileData>>,
                            val deletedPaths: Ref.ObjectRef<ArrayList<String>>,
                            val activity: MediaFileAllActivity
) {

    suspend fun run() {
        for (fileData in paths.element) {
            // An m3u8 entry also clears the video-file rows keyed by its parent folder; a path
            // with no parent makes the !! throw.
            if (fileData.fileType == "m3u8") {
                val videoFileDB = BrowserDB.getInstance().videoFileDao()
                val parent = File(fileData.path).parent!!
                videoFileDB.deleteByFolder(parent)
            }
            val videoDB = BrowserDB.getInstance().getIconDao()
            videoDB.deleteByPath(fileData.path)
            deletedPaths.element.add(fileData.path)
        }
        MediaScannerConnection.scanFile(
            com.google.gson.internal.e_2.k(),
            deletedPaths.element.toTypedArray(),
            null
        ) { _: String?, _: Uri? -> }
        withContext(Dispatchers.Main) {
            DeleteDoneCoroutine(
                activity,
                paths
            ).run()
        }
    }
}

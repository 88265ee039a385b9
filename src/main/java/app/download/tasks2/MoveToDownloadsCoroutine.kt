/*
 * Marks a downloaded item hidden, gives it a target in DownloadHelper.hiddenDir named after its
 * flattened path, hands source and target to a_2.i and saves the new privatePath through the file
 * DAO. It then asks the media scanner to rescan the original path and calls onDone on the main
 * dispatcher.
 */
package app.download.tasks2

import android.media.MediaScannerConnection
import app.actions.DownloadHelper
import app.bookmark.PlaybackSettings as ValueState
import com.blankj.utilcode.util.a_2
import com.google.gson.internal.e_2
import com.video.player.easy.downloader.db.BrowserDB
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MoveToDownloadsCoroutine(
    private val item: ValueState,
    private val onDone: () -> Unit
) {
    suspend fun invokeSuspend() {
        // The hide flag is set before any file work, so it stays 1 even when the move returns
        // early.
        item.hide = 1

        val destDir = Ref.ObjectRef<File>()
        destDir.element = File(DownloadHelper.hiddenDir)
        if (!destDir.element.exists()) {
            destDir.element.mkdirs()
        }

        val sourceFile = File(item.subtitle)
        val destFile = Ref.ObjectRef<File?>()

        // the target name is the source path with its separators flattened
        if (item.summary == "m3u8") {
            val parent = sourceFile.parent
            destFile.element = if (parent != null) {
                // For an m3u8 item only the parent folder is used: subtitle
                // /data/v/show/index.m3u8 gives the target name _data_v_show.
                File(destDir.element, parent.replace(Regex("[/\\\\]"), "_"))
            } else null
        } else {
            // Any other file uses its full absolute path, so /data/v/a.mp4 becomes _data_v_a.mp4.
            destFile.element = File(destDir.element, sourceFile.absolutePath.replace(Regex("[/\\\\]"), "_"))
        }

        // Only an m3u8 path without a parent gives null here; the method then ends with no
        // database update, and onDone never runs.
        val target = destFile.element ?: return

        if (item.summary == "m3u8") {
            sourceFile.parentFile?.let { a_2.i(it, target) }
            item.privatePath = File(target.absolutePath, item.title).absolutePath
        } else {
            a_2.i(sourceFile, target)
            item.privatePath = target.absolutePath
        }

        BrowserDB.getInstance().getFileDao().update(item)

        val application = e_2.k()
        MediaScannerConnection.scanFile(
            application,
            arrayOf(item.subtitle),
            null,
            { _, _ -> }
        )

        withContext(Dispatchers.Main) {
            onDone()
        }
    }
}

/*
 * Completes an m3u8 download. It sets the task to status 4 at progress 100, hands it to
 * DownloadManager.update, and replaces its progress notification with a completed one. For a local
 * result with an output path, it runs the media scanner, points the task at the mp4 output,
 * removes the m3u8 record from the download table and persists settings on the main thread.
 * Otherwise the task's own name and path are used and the task record is persisted on the main
 * thread.
 */
package app.actions

import app.bookmark.PlaybackSettings as DownloadTask
import app.bookmark.M3u8FileItem as M3u8Record

import android.app.Application
import android.media.MediaScannerConnection

import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.db.BrowserDB

import app.download.notify.ProgressNotifier as DownloadNotifier

import java.io.File

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.download.DownloadFinishedEvent

class FinishDownloadCoroutine(
    private val task: DownloadTask,
    private val dirOnDisk: M3u8Record,
    private val downLoop: Int,
    private val isLocal: Boolean,
    private val localPath: String?
) {
    suspend operator fun invoke() {
        val originUrl = Ref.ObjectRef<String?>()
        task.status = 4
        task.progress = 100
        DownloadManager.update(task, dirOnDisk)
        DownloadNotifier.cancel(task.downloadId)
        DownloadUtils.clearTaskGroup(downLoop)
        DownloadNotifier.showCompleted(task)
        com.blankj.utilcode.util.a_2.d(
            File(dirOnDisk.dirPath, "m3u8.list")
        )
        com.blankj.utilcode.util.a_2.d(
            File(dirOnDisk.dirPath, "audioList.list")
        )
        com.blankj.utilcode.util.a_2.d(
            File(dirOnDisk.dirPath, "subtitleList.list")
        )
        // The name is read before setTitle changes the task. The event and PersistSettingsTask
        // therefore get the name the task had at completion.
        originUrl.element = task.name
        if (isLocal) {
            val context: Application = BaseApplication.k()
            // Both the record's directory and the output file are scanned. The completion listener
            // is built with the value 2.
            MediaScannerConnection.scanFile(
                context, arrayOf(dirOnDisk.dirPath, localPath), null, MediaScanCompletedListener(
                    2))
            val resultPath = localPath
            if (resultPath != null) {
                task.path = resultPath
                task.setTitle(File(resultPath).name)
                task.format = "mp4"
                // The task is upserted with the new path and title before its m3u8 record is
                // removed.
                BrowserDB.getInstance().getFileDao().upsert(task)
                BrowserDB.getInstance().getDownloadDao().remove(dirOnDisk)
                androidx.appcompat.app.b_2.v(DownloadFinishedEvent::class.java.name)
                    .e(
                        DownloadFinishedEvent(
                            task.link,
                            originUrl.element, resultPath, task.name
                        )
                    )
                // Both persist steps run on the main dispatcher. The rest of this method stays on
                // the caller's context.
                withContext(Dispatchers.Main) {
                    PersistSettingsTask(task, originUrl)()
                }
                val tempDir = dirOnDisk.dirPath
                if (tempDir != null) {
                    com.blankj.utilcode.util.a_2.d(File(tempDir))
                }
                task.m3u8Record = null
            }
        } else {
            val name = task.name
            androidx.appcompat.app.b_2.v(DownloadFinishedEvent::class.java.name)
                .e(
                    DownloadFinishedEvent(
                        task.link,
                        name, task.path, name
                    )
                )
            withContext(Dispatchers.Main) {
                PersistTaskRecord(task)()
            }
        }
    }
}

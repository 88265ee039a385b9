/*
 * Tracks the segment download tasks of one download context and updates the shared record and file
 * item held by a TaskCompletionHandler as each task ends. onTaskEnded is the only callback with a
 * body: it counts down the remaining tasks, applies completion, cancellation or error to the
 * record, and calls onAllCompleted once the count reaches zero. Completed segments update their
 * counters under progressState.lock. The task whose segment makes the finished count equal tsSize
 * marks the record done and starts the merge.
 */
package download.task

import app.report.EventReporter as EventTracker

import androidx.appcompat.app.b_2

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo as TaskInfo

import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause as ResumeCause

import events.DownloadFinishedEvent
import events.FileRemovedEvent

import java.io.File
import java.util.concurrent.atomic.AtomicInteger


import app.actions.CacheManager
import app.actions.DownloadManager
import app.actions.DownloadUtils
import app.actions.M3u8CompleteCallback
import com.liulishuo.okdownload.DownloadContext
import com.liulishuo.okdownload.DownloadTask

import app.browser.PrefsStore
import app.browser.UrlUtils

/**
 * Counts the ended download tasks and updates the download record whenever one of them ends.
 */
class DownloadTaskListener(
    val context: DownloadContext,
    val completionHandler: TaskCompletionHandler,
    initialTaskCount: Int
) : DownloadListener {

    /**
     * Starts at initialTaskCount; every onTaskEnded call takes one off, whatever the cause.
     */
    val remainingCount = AtomicInteger(initialTaskCount)

    override fun onTaskEnded(task: DownloadTask, cause: EndCause, exception: Exception?) {
        val remaining = remainingCount.decrementAndGet()

        with(completionHandler) {
            // Record updates happen only while the context is started; the countdown above and the
            // onAllCompleted check below run either way.
            if (context.isStarted) {
                when (cause) {
                    EndCause.COMPLETED -> {
                        var av1Flag: Boolean
                        var lastSegment: Boolean
                        synchronized(progressState.lock) {
                            completedCount.element++
                            av1Flag = true
                            // tsCompleteSize and tsSize may be null: a null finished count counts
                            // as 0, and a null total divides by 1.
                            val finishedSegments = (fileItem.tsCompleteSize ?: 0) + 1
                            fileItem.tsCompleteSize = finishedSegments
                            val ratio = finishedSegments * 1.0 / (fileItem.tsSize ?: 1)
                            record.status = 2
                            // Both currentSize and fileSize grow by the length of this segment's
                            // file, or by 0 when the task has no file.
                            fileItem.currentSize =
                                (fileItem.currentSize ?: 0L) + (task.file?.length() ?: 0L)
                            fileItem.fileSize =
                                (fileItem.fileSize ?: 0L) + (task.file?.length() ?: 0L)
                            // Example: the 3rd of 4 segments gives ratio 0.75 and progress 75; the
                            // 4th gives 100, which the check below lowers to 99.
                            record.progress = (ratio * 100).toInt()
                            record.downloadedSize = fileItem.currentSize ?: 0L
                            // Progress stays below 100 until every segment has finished.
                            if (record.progress == 100) {
                                record.progress = 99
                            }
                            DownloadUtils.saveRecord(record, fileItem)
                            // Compared with tsSize as read under the lock; when tsSize is null
                            // this is never true, so no merge starts.
                            lastSegment = finishedSegments == fileItem.tsSize
                        }
                        System.currentTimeMillis()
                        // Only the task that completes the final segment merges them and reports
                        // the finish; its count is read under the lock, so two segments ending
                        // together start one merge.
                        if (lastSegment) {
                            // finished and status 10 are set outside the lock, after the record
                            // was saved with progress 99, so the finish event carries progress 99.
                            progressState.finished = true
                            record.status = 10
                            b_2.v(DownloadFinishedEvent::class.java.name)
                                .e(DownloadFinishedEvent(record.key, record.title, record.progress, false))
                            DownloadUtils.saveRecord(record, fileItem)
                            val tag = record.tag
                            val savedFlag = PrefsStore.getBoolean("ChUSPvSFwc", false)
                            val codec = fileItem.codec
                            // av1Flag stays true only when the record has a tag and the codec
                            // contains av01 in any case; otherwise it takes the stored preference,
                            // with false passed as the default. E.g. codec AV01.0.08M with a tag
                            // gives true, codec avc1 gives the preference.
                            if (tag == null || codec == null || !codec.contains("av01", true)) {
                                av1Flag = savedFlag
                            }
                            DownloadManager.mergeSegments(
                                record.savePath,
                                av1Flag,
                                M3u8CompleteCallback(record, fileItem, taskIndex)
                            )
                            EventTracker.logEvent("ED_Video_download_finish", null)
                        }
                    }
                    EndCause.CANCELED -> {
                        // Status 9, set by an earlier error, is kept; any other status becomes 3.
                        if (record.status != 9) {
                            record.status = 3
                        }
                        // The segment file is looked up in outputDir by the last path segment of
                        // the task URL; when it exists it is passed to a_2.d.
                        val fileName = UrlUtils.getLastPathSegment(task.url)
                        val file = File(outputDir.absolutePath, fileName)
                        if (file.exists()) {
                            com.blankj.utilcode.util.a_2.d(file)
                        }
                        DownloadUtils.saveRecord(record, fileItem)
                        CacheManager.removeTask(record.cacheKey)
                        b_2.v(FileRemovedEvent::class.java.name).e(FileRemovedEvent(record.key, record.title))
                    }
                    EndCause.ERROR -> {
                        exception?.message
                        val fileName = UrlUtils.getLastPathSegment(task.url)
                        val file = File(outputDir.absolutePath, fileName)
                        if (file.exists()) {
                            com.blankj.utilcode.util.a_2.d(file)
                        }
                        record.status = 9
                        DownloadUtils.saveRecord(record, fileItem)
                        exception?.printStackTrace()
                        // Both cancel and error remove the cache entry for record.cacheKey and
                        // hand b_2 a FileRemovedEvent built from the record's key and title.
                        CacheManager.removeTask(record.cacheKey)
                        b_2.v(FileRemovedEvent::class.java.name).e(FileRemovedEvent(record.key, record.title))
                    }
                    else -> Unit
                }
            }
        }

        // Uses <= 0 rather than == 0, so if more tasks end than initialTaskCount, each extra call
        // also triggers onAllCompleted.
        if (remaining <= 0) {
            completionHandler.onAllCompleted(context)
        }
    }

    // Unused callbacks
    override fun onConnected(task: DownloadTask, info: TaskInfo) = Unit
    /**
     * These callbacks have empty bodies, so progress moves only when a whole segment ends, not per
     * block or byte.
     */
    override fun onConnectedWithHeaders(
        task: DownloadTask,
        blockIndex: Int,
        responseCode: Int,
        headers: MutableMap<String?, List<String?>?>
    ) {}
    override fun onPending(task: DownloadTask) = Unit
    override fun onResumed(task: DownloadTask, info: TaskInfo, resumeCause: ResumeCause) {
    }

    // Unused callbacks
    override fun onProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) = Unit
    override fun onBlockComplete(task: DownloadTask, blockIndex: Int, blockOffset: Long) = Unit
    override fun onRetry(task: DownloadTask, blockIndex: Int, length: Long) {}

    override fun onRetryHeaders(task: DownloadTask, headers: MutableMap<String?, List<String?>?>) {}

    override fun onConnectedHeader(task: DownloadTask, blockIndex: Int, headers: MutableMap<String?, List<String?>?>) {}

    override fun onResponseHeader(task: DownloadTask, responseCode: Int, headers: MutableMap<String?, List<String?>?>) {}

}

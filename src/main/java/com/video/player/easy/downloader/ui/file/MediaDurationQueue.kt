/*
 * Fills in media durations in the background for queued file paths, one path per coroutine.
 * enqueue appends paths and starts a chain only when no job is live. Each processQueue pass polls
 * one path and reads its duration unless the icon record already holds a positive one. It writes
 * the result to the icon and file records and posts a FileSize event. It then launches a
 * ProcessPathQueueJob for the next path, or clears job. Queue and job changes all happen under
 * lock.
 */
package com.video.player.easy.downloader.ui.file

import android.media.MediaMetadataRetriever
import android.net.Uri
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.db.BrowserDB
import app.download.FileSize
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.util.LinkedList
import app.browser.AppScope

object MediaDurationQueue {

    /**
     * Guards the queue and job handoff in enqueue and processQueue.
     */
    val lock = ByteArray(0)

    val pathQueue = LinkedList<PendingPath>()

    var job: Job? = null

    fun enqueue(paths: List<String>) {
        if (paths.isEmpty()) return
        synchronized(lock) {
            for (path in paths) {
                pathQueue.add(PendingPath(path))
            }
            val existing = job
            // A completed job counts as absent, so a new chain starts even if job was never
            // cleared.
            if (existing == null || existing.isCompleted) {
                job = AppScope.scope.launch { processQueue() }
            }
        }
    }

    fun processQueue() {
        // The path is polled under the lock but read outside it, so enqueue is not blocked during
        // the slow metadata read.
        val pending = synchronized(lock) { pathQueue.poll() }
        if (pending != null) {
            val path = pending.path
            val retriever = MediaMetadataRetriever()
            try {
                val db = BrowserDB
                val videoRecord = db.getInstance().getIconDao().findByPath(path)
                // Paths with a positive stored duration are skipped, while a record marked -2 is
                // read again.
                if (videoRecord == null || videoRecord.duration <= 0L) {
                    retriever.setDataSource(
                        BaseApplication.getApp(),
                        Uri.fromFile(File(path))
                    )
                    val meta = retriever.extractMetadata(9)
                    // A non-numeric value throws on toLong, which lands in the catch and marks the
                    // path -2.
                    if (meta != null) {
                        if (videoRecord != null) {
                            videoRecord.duration = meta.toLong()
                            db.getInstance().getIconDao().update(videoRecord)
                        }
                        // Only the first file record matching the path is updated, and this
                        // happens even when no icon record exists.
                        val fileItems = db.getInstance().getFileDao().findByPath(path)
                        if (fileItems.size > 0) {
                            fileItems[0].duration = meta.toLong()
                            db.getInstance().getFileDao().update(fileItems[0])
                        }
                        androidx.appcompat.app.b_2.v(FileSize::class.java.name).post(FileSize(path, meta.toLong()))
                    }
                }
            } catch (error: Throwable) {
                error.message
                // -2 marks a file whose duration could not be read
                val db = BrowserDB
                val videoRecord = db.getInstance().getIconDao().findByPath(path)
                if (videoRecord != null) {
                    videoRecord.duration = -2L
                    db.getInstance().getIconDao().update(videoRecord)
                }
                val fileItems = db.getInstance().getFileDao().findByPath(path)
                if (fileItems.size > 0) {
                    fileItems[0].duration = -2L
                    db.getInstance().getFileDao().update(fileItems[0])
                }
            } finally {
                // Release failures are swallowed so the chain continues.
                try { retriever.release() } catch (_: Throwable) {}
            }
        }

        // This runs after every pass, including one that polled nothing, so job ends as null once
        // the queue is empty.
        synchronized(lock) {
            if (pathQueue.size > 0) {
                job = AppScope.scope.launch { ProcessPathQueueJob().run() }
            } else {
                job = null
            }
        }
    }
}

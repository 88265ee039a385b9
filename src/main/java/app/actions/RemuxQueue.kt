/*
 * Runs FFmpeg stream-copy remuxes one at a time. enqueue adds a job and starts the drain coroutine
 * only when none is running. That coroutine polls jobs until the list is empty and clears
 * isRunning inside the same lock, so a concurrent enqueue either gets its job picked up or starts
 * a new drain. Each finished job reports its output path, or an empty string on failure, on the
 * main thread.
 */
package app.actions

import app.browser.AppScope
import app.browser.UrlUtils
import com.media.ffmpeg.FFMpegCmd
import java.io.File
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object RemuxQueue {

    @JvmField
    val pending = LinkedList<PendingDownload>()

    /**
     * Read and written only under the pending lock for the check-and-set, and marked volatile for
     * visibility.
     */
    @JvmField
    @Volatile
    var isRunning = false

    @JvmStatic
    fun enqueue(
        pathTask: String,
        replaceExisting: Boolean,
        onSuccess: suspend (path: String) -> Unit
    ) {
        synchronized(pending) {
            pending.add(PendingDownload(pathTask, replaceExisting, onSuccess))
            // Start draining only if not already running
            if (!isRunning) {
                isRunning = true
                drainQueue()
            }
        }
    }

    // ── Sequential queue drain ────────────────────────────────────────────────

    @JvmStatic
    fun drainQueue() {
        AppScope.scope.launch {
            while (true) {
                val next = synchronized(pending) {
                    pending.poll() ?: run { isRunning = false; null }
                } ?: break
                executeRemux(next.pathTask, next.onSuccess)
            }
        }
    }

    // ── FFmpeg execution ──────────────────────────────────────────────────────

    private suspend fun executeRemux(
        pathTask: String,
        onSuccess: suspend (path: String) -> Unit
    ) {
        val file = File(pathTask)
        val parentDir = file.parentFile ?: return
        // The output goes into the grandparent directory of the input. For example,
        // /a/b/x/index.m3u8 yields /a/b/ plus a unique name based on "index" with an mp4
        // extension. If either directory is missing, the job ends without calling onSuccess.
        val parent = parentDir.parent ?: return

        val videoName = UrlUtils.uniqueFileName(
            path = parent,
            filename = file.nameWithoutExtension,
            ext = "mp4"
        )
        val output = parent + File.separator + videoName

        // "-c copy" copies the streams without re-encoding, and "-allowed_extensions ALL" lets the
        // HLS demuxer read segment files with any extension.
        val result = FFMpegCmd.exec(
            8,
            arrayOf(
                "ffmpeg",
                "-allowed_extensions", "ALL",
                "-i", pathTask,
                "-c", "copy",
                output
            )
        )

        if (result == 0) {
            withContext(Dispatchers.Main) { onSuccess(output) }
        } else {
            "Command execution failed with rc=%d and the output below.".format(result)
            // An empty path tells the caller that the remux failed.
            withContext(Dispatchers.Main) { onSuccess("") }
        }

        // Clearing the cache runs after every job, whether it succeeded or failed, in its own
        // coroutine.
        AppScope.scope.launch { CacheManager.clear() }
    }

}

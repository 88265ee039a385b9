/*
 * Runs one MediaDurationQueue pass, and each pass schedules the next while paths remain.
 */
package com.video.player.easy.downloader.ui.file

class ProcessPathQueueJob {
    suspend fun run() {
        MediaDurationQueue.processQueue()
    }
}

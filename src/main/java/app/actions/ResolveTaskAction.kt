/*
 * Frees download slot i by lowering the running count and clearing the slot's state and task. It
 * then prepares the download again with the same file, settings and target directory.
 */
package app.actions

import app.bookmark.M3u8FileItem
import app.bookmark.PlaybackSettings
import kotlin.jvm.internal.Ref

private suspend fun resolveTaskAction(
    task: HlsDownloader,
    i: Ref.IntRef,
    m3u8File: M3u8FileItem,
    params: PlaybackSettings,
    fileName: String,
    targetDir: String
) {
    task.runningTasks--
    task.slotStates[i.element] = 0
    task.slotTasks[i.element] = null
    task.prepareDownload(m3u8File, params, fileName, targetDir, true)
}

package app.actions

import app.bookmark.M3u8FileItem
import app.bookmark.PlaybackSettings
import app.browser.AppScope
import kotlinx.coroutines.launch

/**
 * Completion callback handed to the M3U8 download engine.  Launches
 * [completeTask] on AppScope with the reported result.
 */
internal class M3u8CompleteCallback(
    private val downloadFileBean: PlaybackSettings,
    private val m3u8File: M3u8FileItem,
    private val taskId: Int,
) : kotlin.Function2<Boolean, String, Unit> {

    /**
     * Returns at once. completeTask runs later on AppScope, not on the engine's calling thread.
     */
    override fun invoke(success: Boolean, savePath: String) {
        AppScope.scope.launch {
            completeTask(downloadFileBean, m3u8File, taskId, success, savePath)
        }
    }
}

package app.download.notify

import app.bookmark.PlaybackSettings
import com.video.player.easy.downloader.download.DownloadForegroundService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched after an m3u8 download's progress notification is posted: puts the download service in
 * the foreground on that notification unless it already runs.
 */
class NotifyProgressBlock(private val taskInfo: PlaybackSettings, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        if (!DownloadForegroundService.isRunning()) {
            DownloadForegroundService.v(taskInfo.taskId)
        }
        return Unit
    }
}

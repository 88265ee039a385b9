package download.task

import app.bookmark.M3u8FileItem
import app.bookmark.PlaybackSettings
import com.liulishuo.okdownload.DownloadContext
import java.io.File
import kotlin.jvm.internal.Ref

/** State shared by the segment tasks of one m3u8 stream; onAllCompleted runs once every segment task has ended. */
class TaskCompletionHandler(
    val record: PlaybackSettings,
    val fileItem: M3u8FileItem,
    val outputDir: File,
    val taskIndex: Int,
    private val onAllEnded: (DownloadContext) -> Unit
) {
    class ProgressState {
        val lock = Any()
        @Volatile
        var finished = false
    }

    val progressState = ProgressState()
    val completedCount = Ref.IntRef()

    fun onAllCompleted(context: DownloadContext) = onAllEnded(context)
}

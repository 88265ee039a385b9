package core

import android.content.Context
import app.actions.DownloadUtils

/** Download task control for the download list. */
object DownloadHelper {
    /** Stops the task [taskId] (file or m3u8 segments) of [fileName] from [url]; [onDone] is told it stopped. */
    fun cancelDownload(context: Context, taskId: Int, fileName: String, url: String?, onDone: ((Boolean) -> Unit)?) {
        DownloadUtils.cancelTask(taskId)
        DownloadUtils.clearTaskGroup(taskId)
        onDone?.invoke(true)
    }
}

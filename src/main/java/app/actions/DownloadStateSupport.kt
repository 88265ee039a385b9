package app.actions

import app.bookmark.M3u8FileItem
import app.bookmark.PlaybackSettings
import app.browser2.DownloadSource
import app.download.UrlEntry
import com.liulishuo.okdownload.DownloadTask
import com.video.player.easy.downloader.download.DownloadForegroundService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** The process scope under the name DownloadStateHandler uses. */
typealias AppScope = app.browser.AppScope

/** Scope the retries of a stream run on. */
object TaskScope {
    @JvmStatic fun get(): CoroutineScope = app.browser.AppScope.scope
}

/** Leaves the download foreground state; true also drops the notification. */
object ForegroundNotifier {
    @JvmStatic fun setRunning(removeNotification: Boolean) = DownloadForegroundService.w(removeNotification)
}

val DownloadUtils.groupTasks: MutableMap<Int, MutableList<DownloadTask>> get() = taskGroups

/** True while segment tasks of the stream [suffix] of task [taskId] are still queued. */
fun DownloadUtils.hasTsSegments(taskId: Int, suffix: String): Boolean =
    taskGroups[taskId]?.any { it.filename?.endsWith(suffix) == true } == true || taskId in pendingIds

fun DownloadUtils.hasNoTsSegments(taskId: Int): Boolean = taskGroups[taskId].isNullOrEmpty() && taskId !in pendingIds

/** Posts the task's state to the download list. */
fun dispatchStatus(task: PlaybackSettings) {
    androidx.appcompat.app.b_2.v(UrlEntry::class.java.name).e(UrlEntry(task.headline ?: "", task.title, task.progress, task.status == 3))
}

/** A failed stream starts again from its page URL. */
fun retryTask(task: PlaybackSettings) {
    val url = task.headline ?: return
    DownloadManager.startDownload(url, task.title, DownloadSource.WEB, true)
}

fun retryAudio(task: PlaybackSettings) = retryTask(task)
fun retrySubtitle(task: PlaybackSettings) = retryTask(task)
fun retryOther(task: PlaybackSettings) = retryTask(task)

/** Segments of the stream [key] are still missing: the row keeps the title and the missing ones are fetched again. */
fun updateDownloadName(manager: DownloadManager, taskIndex: Ref.IntRef, item: M3u8FileItem, task: PlaybackSettings, title: String, key: String) {
    task.title = title
    DownloadManager.update(task, item)
    val list = when (key) { ".ts_a" -> "audioList.list"; ".ts_s" -> "subtitleList.list"; else -> "m3u8.list" }
    manager.downloadSegments(item.dir, task, item, list, key)
}

/** Offers the name check dialog for a download of [url] named [name]. */
fun DownloadUtils.showFileNameDialog(url: String, name: String, activity: android.app.Activity) {
    if (activity is androidx.fragment.app.FragmentActivity) showMultiFileDialog(activity, name, url, null, DownloadSource.WEB, null)
}

/** Starts at once (after the Wi-Fi check), no name dialog. */
fun DownloadUtils.dispatchDownload(activity: androidx.fragment.app.FragmentActivity, name: String?, url: String, item: app.media.parse2.DownloadItem?, autoStart: Boolean) =
    dispatchDownloadWithDefaults(activity, name ?: "", url, item, autoStart)

/** The name check dialog for a single file of [totalSize] bytes. */
fun DownloadUtils.showDownloadDialog(activity: androidx.fragment.app.FragmentActivity, source: DownloadSource, name: String?, url: String, totalSize: Long, ratio: Long, nameChanged: Boolean) =
    showMultiFileDialog(activity, name ?: "", url, null, source, totalSize)

/** The chosen name goes on to the Wi-Fi confirmation, then the download. */
fun DownloadUtils.showDownloadConfirm(activity: androidx.fragment.app.FragmentActivity, source: DownloadSource, url: String, name: String) =
    dispatchDownloadWithDefaults(activity, name, url, null, false, source)

fun DownloadUtils.startDownload(activity: androidx.fragment.app.FragmentActivity, url: String, name: String, item: app.media.parse2.DownloadItem?, source: DownloadSource) =
    startDownloadTask(name, url, item, true, source)

fun formatFileSize(size: Long): String = app.components.DatastoreBuilder.formatSize(size)

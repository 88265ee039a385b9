package app.download.callbacks

import com.video.player.easy.downloader.ui.main.tabs.DownloadTabFragment
import file.types.ImageFileTypes
import file.types.VideoFileTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The download tab's members under the names its list callbacks use.
fun DownloadTabFragment.updateEmptyState() = updateButtons()
fun DownloadTabFragment.searchViewModel() = viewModel
/** notifyItemChanged payload: only the row's progress changed. */
val DownloadTabFragment.Companion.PAYLOAD_PROGRESS: String get() = "progress"

fun ImageFileTypes.Companion.extensions() = imageExtensions
fun VideoFileTypes.Companion.extensions() = videoExtensions

/**
 * True when the download saved at [path] has not finished: its row is pending, running, paused or
 * failed. Its file alone can't tell, as OkDownload gives it its whole length first.
 */
suspend fun downloadFileOrUrl(path: String): Boolean = withContext(Dispatchers.IO) {
    com.video.player.easy.downloader.db.BrowserDB.getInstance().getFileDao().findByPath(path).any { it.status != 4 }
}

fun DownloadTabFragment.getViewModel() = viewModel
fun DownloadTabFragment.requireBinding() = DownloadTabFragment.requireBinding(this)
fun androidx.fragment.app.Fragment.getLifecycle() = lifecycle
/** The list rows (state) and the refresh signal sent when an equal list comes again (notifications). */
val app.detect.dialog.SearchViewModel.state get() = items
val app.detect.dialog.SearchViewModel.notifications get() = selected

/** A download resumed from the list: the download service runs in the foreground for its row. */
fun app.download.notify.ProgressNotifier.launchProgressMonitor(fileName: String, url: String) {
    app.browser.AppScope.scope.launch(Dispatchers.IO) {
        val row = com.video.player.easy.downloader.db.BrowserDB.getInstance().getFileDao().getByUrlAndFileName(url, fileName) ?: return@launch
        withContext(Dispatchers.Main) {
            if (!com.video.player.easy.downloader.download.DownloadForegroundService.isRunning()) {
                com.video.player.easy.downloader.download.DownloadForegroundService.v(row.taskId)
            }
        }
    }
}

/** Reloads the download list from the database. */
fun app.detect.dialog.SearchViewModel.loadDownloads() {
    app.browser.AppScope.scope.launch(Dispatchers.IO) { app.detect.dialog.LoadDownloadsTask(this@loadDownloads).run() }
}

/** Drops [item] from the list (its download was removed). */
fun app.detect.dialog.SearchViewModel.removeResolutionItem(item: app.bookmark.StatusCoded) {
    app.browser.AppScope.scope.launch { app.detect.dialog.RemoveItemsTask(this@removeResolutionItem, arrayListOf(item)).run() }
}

/** The tab runs in its own screen (DownloadActivity sets editMode), not under MainActivity's bar. */
val DownloadTabFragment.isStandalone get() = editMode

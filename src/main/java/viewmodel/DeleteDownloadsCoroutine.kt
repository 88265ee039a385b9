package viewmodel

import app.actions.DeleteDownloadCoroutine
import app.bookmark.PlaybackSettings
import app.detect.dialog.SearchViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Deletes the downloads' rows and files, then takes them out of the download list. */
class DeleteDownloadsCoroutine(
    private val viewModel: SearchViewModel,
    private val files: List<PlaybackSettings>,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (file in files) {
            DeleteDownloadCoroutine(file.taskId, file.url ?: "", file.fileName) {}.execute()
        }
        viewModel.resolutionItems.removeAll(files.toSet())
        viewModel.mutableItems.value = ArrayList(viewModel.mutableItems.value.filter { it !in files })
    }
}

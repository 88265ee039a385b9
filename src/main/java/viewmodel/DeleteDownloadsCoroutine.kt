package viewmodel

import app.actions.DeleteDownloadCoroutine
import app.bookmark.PlaybackSettings
import app.detect.dialog.SearchViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Deletes the downloads' rows and files, then takes their rows out of the download list. */
class DeleteDownloadsCoroutine(
    private val viewModel: SearchViewModel,
    private val files: List<PlaybackSettings>,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (file in files) {
            DeleteDownloadCoroutine(file.taskId, file.url ?: "", file.fileName) {}.execute()
        }
        // By row (address and name): a reload while the rows were deleted lists other objects for them.
        val gone = files.map { it.url to it.fileName }.toSet()
        fun app.bookmark.StatusCoded.isGone() = this is PlaybackSettings && (url to fileName) in gone
        viewModel.resolutionItems.removeAll { it.isGone() }
        viewModel.mutableItems.value = ArrayList(viewModel.mutableItems.value.filterNot { it.isGone() })
    }
}

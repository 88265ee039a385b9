package app.browser

import android.content.Context
import com.video.player.easy.downloader.ui.file.BrowseAudioActivity
import file.types.DownloadItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** Opens the folder's first stored row in the video screen. */
internal suspend fun OpenFileCoroutine(context: Context, item: DownloadItem, files: List<*>, tag: String?, folder: String?, show: Boolean) =
    openFile(context, item, Ref.ObjectRef<List<*>>().also { it.element = files }, tag ?: "", folder ?: "", show)

/** No stored row: the video screen opens on the item itself. */
internal suspend fun InsertNewEntry(context: Context, item: DownloadItem, tag: String?, folder: String?, show: Boolean) {
    InsertNewEntry(context, item, tag, folder, show, null).invokeSuspend(Unit)
}

/** No stored row: the audio screen opens on the item itself, with no entry url. */
class DeniedCallbackPlaceholder(
    val context: Context,
    val item: DownloadItem,
    val tag: String?,
    val folder: String?,
    val playlist: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BrowseAudioActivity.launcher.k(context, item.path, item, null, tag, folder, playlist)
    }
}

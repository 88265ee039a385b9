/*
 * Opens BrowseAudioActivity for the item's path, passing the key of the first loaded playback
 * record along with the tag, folder and playlist flag; the holder must contain at least one
 * record.
 */
package app.browser

import android.content.Context
import app.bookmark.PlaybackSettings
import file.types.DownloadItem
import com.video.player.easy.downloader.ui.file.BrowseAudioActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class PlaylistOpenCoroutine(
    val context: Context,
    val item: DownloadItem,
    val holder: Ref.ObjectRef<List<PlaybackSettings>>,
    val tag: String?,
    val folder: String?,
    val playlist: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BrowseAudioActivity.launcher.k(context, item.path, item, holder.element[0].key, tag, folder, playlist)
    }
}

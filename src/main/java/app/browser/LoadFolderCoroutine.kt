/*
 * Loads the saved playback records for a folder, then switches to the main thread to either open
 * that folder's playlist or take the empty-folder path. Paths containing ".Private" are read from
 * the private file query. The tag, folder and playlist flag come from the optional bundle and fall
 * back to null, null and false when it is absent.
 */
package app.browser

import android.content.Context
import android.os.Bundle
import app.bookmark.PlaybackSettings
import file.types.DownloadItem
import com.video.player.easy.downloader.db.BrowserDB
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadFolderCoroutine(
    val label: DownloadItem,
    val bundle: Bundle?,
    val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val holder = Ref.ObjectRef<List<PlaybackSettings>>()
        val browserDb = BrowserDB.getInstance()
        holder.element = if (label.path.contains(".Private")) {
            browserDb.getFileDao().getPrivateFiles(label.path)
        } else {
            browserDb.getFileDao().getFiles(label.path)
        }
        val tag = bundle?.getString("KEY_TAG")
        val folder = bundle?.getString("KEY_FOLDER")
        val playlist = bundle?.getBoolean("KEY_PLAYLIST", false) ?: false
        // The non-empty check means PlaylistOpenCoroutine can read the holder's first record
        // without an index error.
        if (holder.element.isNotEmpty()) {
            withContext(Dispatchers.Main, PlaylistOpenCoroutine(context, label, holder, tag, folder, playlist))
        } else {
            withContext(Dispatchers.Main, DeniedCallbackPlaceholder(context, label, tag, folder, playlist))
        }
    }

}

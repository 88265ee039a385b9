/*
 * Looks up the stored record for a request's url and name, and only when one exists switches to
 * the main thread to pass it, with the adapter and position, to ItemRefreshCoroutine.
 */
package app.download.callbacks

import app.bookmark.PlaybackSettings
import app.download.DownloadRequest
import com.video.player.easy.downloader.db.BrowserDB
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadRecordQuery(
    private val request: DownloadRequest,
    private val resultRef: Ref.ObjectRef<PlaybackSettings?>,
    private val adapter: DownloadListAdapter,
    private val position: Int
) {

    suspend fun run() {
        val itemRef = Ref.ObjectRef<PlaybackSettings?>()
        itemRef.element = BrowserDB.getInstance().getFileDao().getByUrlAndFileName(request.url, request.name)
        if (itemRef.element != null) {
            // The refresh touches the adapter, so it runs on Main.
            withContext(Dispatchers.Main) {
                ItemRefreshCoroutine(resultRef, itemRef, adapter, position).run()
            }
        }
    }
}

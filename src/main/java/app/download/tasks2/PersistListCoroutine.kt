/*
 * Delivers the list in folderRef to the callback first, then queues the paths from listRef in
 * MediaDurationQueue.
 */
package app.download.tasks2

import app.bookmark.PlaybackSettings as ValueState
import com.video.player.easy.downloader.ui.file.MediaDurationQueue
import kotlin.jvm.internal.Ref

internal class PersistListCoroutine(
    private val onResult: Function1<ArrayList<ValueState>, Unit>,
    private val folderRef: Ref.ObjectRef<ArrayList<ValueState>>,
    private val listRef: Ref.ObjectRef<ArrayList<String?>>
) {
    fun invokeSuspend() {
        val folders = folderRef.element
        onResult(folders)

        val paths = listRef.element
        // An empty path list skips the queue call; null paths are dropped before queuing.
        if (paths.isNotEmpty()) {
            MediaDurationQueue.enqueue(paths.filterNotNull())
        }
    }
}

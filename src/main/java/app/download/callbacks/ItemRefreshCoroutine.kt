package app.download.callbacks

import app.bookmark.PlaybackSettings
import kotlin.jvm.internal.Ref

/** Copies the re-read row's state into the listed row and redraws it; must run on Main. */
class ItemRefreshCoroutine(
    private val oldRef: Ref.ObjectRef<PlaybackSettings?>,
    private val newRef: Ref.ObjectRef<PlaybackSettings?>,
    private val adapter: DownloadListAdapter,
    private val position: Int,
) {
    fun run() {
        val old = oldRef.element ?: return
        val news = newRef.element ?: return
        old.status = news.status
        old.applyDescription(news.description)
        old.applyLabel(news.label)
        old.size = news.size
        old.progress = news.progress
        old.downloaded = news.downloaded
        old.total = news.total
        adapter.notifyItemChanged(position)
    }
}

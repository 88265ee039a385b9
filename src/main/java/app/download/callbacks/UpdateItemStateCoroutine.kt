/*
 * Copies a reloaded record's state onto the list item held in oldRef, then redraws that adapter
 * row.
 */
package app.download.callbacks

import app.bookmark.PlaybackSettings
import app.download.UrlEntry
import kotlin.jvm.internal.Ref

class UpdateItemStateCoroutine(
    private val oldRef: Ref.ObjectRef<PlaybackSettings?>,
    private val entry: UrlEntry,
    private val newRef: Ref.ObjectRef<PlaybackSettings?>,
    private val adapter: DownloadListAdapter,
    private val positionRef: Ref.IntRef
) {

    suspend fun run() {
        val old = oldRef.element
        old!!.priority = entry.priority
        // An enabled entry forces status 3; otherwise status 10 is kept from the new record and
        // any other value becomes 2, e.g. new status 5 gives 2.
        if ((entry.enabled)) {
            old.status = 3
        } else {
            old.status = if (newRef.element!!.status != 10) {
                2
            } else {
                10
            }
        }
        val news = newRef.element
        old.applyDescription(news!!.description)
        old.applyLabel(news.label)
        old.size = news.size
        old.downloaded = news.downloaded
        old.progress = news.progress
        adapter.notifyItemChanged(positionRef.element)
    }
}

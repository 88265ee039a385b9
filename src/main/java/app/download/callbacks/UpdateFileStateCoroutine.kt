/*
 * Loads the stored record for a UrlEntry's url and name and, when found, hands it with the entry,
 * the old item ref and the position ref to UpdateItemStateCoroutine on Main.
 */
package app.download.callbacks

import app.bookmark.PlaybackSettings
import app.download.UrlEntry
import com.video.player.easy.downloader.db.BrowserDB
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 查询数据库中的记录,找到后在主线程刷新列表项状态
class UpdateFileStateCoroutine(
    private val entry: UrlEntry,
    private val resultRef: Ref.ObjectRef<PlaybackSettings?>,
    private val adapter: DownloadListAdapter,
    private val positionRef: Ref.IntRef
) {

    suspend fun run() {
        val itemRef = Ref.ObjectRef<PlaybackSettings?>()
        itemRef.element = BrowserDB.getInstance().getFileDao().getByUrlAndFileName(entry.url, entry.name)
        // A missing record leaves the list untouched.
        if (itemRef.element != null) {
            withContext(Dispatchers.Main) {
                UpdateItemStateCoroutine(resultRef, entry, itemRef, adapter, positionRef).run()
            }
        }
    }
}

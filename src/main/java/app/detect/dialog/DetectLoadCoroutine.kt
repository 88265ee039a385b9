/*
 * Rebuilds dialog.items from sourceItems, merging each item's stored download record and applying
 * preselection, then hands off to bindDialog on the main thread. The loading flag is set here and
 * cleared by bindDialog.
 */
package app.detect.dialog

import com.video.player.easy.downloader.db.BrowserDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.jvm.internal.Ref

suspend fun loadItemsInBackground(dialog: DetectDialog, selectFinished: Boolean): kotlin.Unit {
    dialog.loading = true
    dialog.items.clear()
    val downloadCount = Ref.IntRef()
    try {
        // downloadCount holds the item's position. It becomes the groupIndex of the item's group
        // members, and only position 0 gets isFirst.
        dialog.sourceItems.forEach { detected ->
            val item = detected as DetectedItem
            // Items without a URL, or without a matching record, keep their own status and
            // progress.
            item.url?.let {
                BrowserDB.getInstance().getFileDao().findByUrl(it)?.let { entry ->
                    item.status = entry.status
                    item.progress = entry.progress
                    item.title = entry.title
                    // A record whose file is gone counts as not downloaded
                    if (item.progress > 0 && !File(entry.subtitle).exists()) {
                        item.progress = -1
                        item.status = 0
                        item.title = null
                    }
                }
            }
            item.group?.forEach { groupItem -> groupItem.groupIndex = downloadCount.element }
            item.isFirst = downloadCount.element == 0
            // With selectFinished set, progress of -1 or 100 selects the item and any other value,
            // such as 50, deselects it. Without it, the selection is left alone.
            if (selectFinished) {
                if (item.progress == -1 || item.progress == 100) {
                    item.selected = true
                } else {
                    item.selected = false
                }
            }
            item.title = null
            dialog.items.add(item)
            downloadCount.element++
        }
    } catch (_: Exception) {}
    // An exception, such as a source item that is not a DetectedItem, stops the loop but keeps the
    // items already added, and the dialog is still bound.
    withContext(Dispatchers.Main) {
        bindDialog(dialog)
    }
}

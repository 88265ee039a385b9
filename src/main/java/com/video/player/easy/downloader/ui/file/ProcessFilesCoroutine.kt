/*
 * Deletes a selection of files off the main thread and reports the result on it. deleteFile passes
 * the files to MultiTaskLambda with kind 0. ProcessFilesCoroutine walks the items and gathers
 * every item whose file is gone in deleted. It then switches to Dispatchers.Main and runs
 * SelectionDismissCoroutine with onDone and that set.
 */
package com.video.player.easy.downloader.ui.file

import androidx.fragment.app.FragmentActivity
import app.bookmark.PlaybackSettings
import app.media.FileData
import com.video.player.easy.downloader.db.BrowserDB
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Deletes the files of [items] (downloads also lose their row); [deleted] gets each one removed. */
class ProcessFilesCoroutine(
    private val items: List<*>,
    private val deleted: HashSet<Any>,
    private val onDone: Function2<*, *, *>,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (item in items) {
            // Items of any other type are skipped and never reported as deleted.
            val path = when (item) {
                is PlaybackSettings -> item.path
                is FileData -> item.path
                else -> continue
            }
            val file = File(path)
            // A file already missing counts as deleted. A failed delete keeps the item out of
            // deleted and, for a PlaybackSettings entry, keeps its row. FileData items only lose
            // their file here.
            if (!file.exists() || file.delete()) {
                if (item is PlaybackSettings) BrowserDB.getInstance().getFileDao().deleteEntity(item)
                deleted.add(item)
            }
        }
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, SelectionDismissCoroutine(onDone, deleted, null) as suspend CoroutineScope.() -> Unit)
    }
}

/** Deletes [files] behind a loading dialog, then calls [onDone] with (true, the deleted ones). */
fun deleteFile(activity: FragmentActivity, files: List<*>, onDone: Function2<*, *, *>) {
    MultiTaskLambda(activity, files, onDone, 0)()
}

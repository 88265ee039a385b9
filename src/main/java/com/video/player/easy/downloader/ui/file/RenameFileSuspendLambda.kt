/*
 * Renames the file inside its own folder, so only the name changes. An existing target stops the
 * work and shows the name-exists toast, and a failed renameTo only closes the progress dialog. On
 * success the entry's title and subtitle path are updated and saved with insertEntity. Then, on
 * the main thread, the caller's name and path holders are updated and the vault list is reloaded.
 */
package com.video.player.easy.downloader.ui.file

import app.bookmark.PlaybackSettings
import com.video.player.easy.downloader.db.BrowserDB
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Renames a vault file on disk and in its row; a taken name shows NameExistToastRename instead. */
class RenameFileSuspendLambda(
    private val oldNameRef: Ref.ObjectRef<String>,
    private val fileRef: Ref.ObjectRef<File>,
    private val newNameRef: Ref.ObjectRef<String>,
    private val file: PlaybackSettings,
    private val ext: String,
    private val orgname: Ref.ObjectRef<String>,
    private val activity: PrivateFileActivity,
    private val orgPath: Ref.ObjectRef<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val newFile = File(fileRef.element.parent, newNameRef.element)
        // The check comes before renameTo so an existing file with the new name is never replaced.
        if (newFile.exists()) {
            withContext(Dispatchers.Main) { NameExistToastRename(activity, null).invoke(scope, null) }
            return
        }
        if (!fileRef.element.renameTo(newFile)) {
            withContext(Dispatchers.Main) { activity.progressDialog?.dismiss() }
            return
        }
        file.title = newNameRef.element
        file.subtitle = newFile.absolutePath
        BrowserDB.getInstance().getFileDao().insertEntity(file)
        withContext(Dispatchers.Main) {
            orgname.element = newNameRef.element
            orgPath.element = newFile.absolutePath
            activity.progressDialog?.dismiss()
            activity.refreshFiles(false)
        }
    }
}

/*
 * Main-thread endings for a rename. On success the callback gets the new name and the new file's
 * absolute path, then the loading dialog closes. When the name is taken, a toast shows,
 * holderRef's value is dismissed only if it is a Dialog, and the loading dialog closes; the
 * callback is not called.
 */
package com.video.player.easy.downloader.ui.file

import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.jvm.internal.Ref

class RenameDoneCoroutine(
    private val callback: (String, String) -> Unit,
    private val newName: String,
    private val newFileRef: Ref.ObjectRef<File>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(newName, newFileRef.element.absolutePath)
        LoadingDialogHolder.dialog?.dismiss()
    }
}

/** The new name is taken (by a file on disk, or by a download's row): nothing is renamed. */
class NameExistsOnDiskCoroutine(
    private val callback: (String, String) -> Unit,
    private val pathRef: Ref.ObjectRef<String>,
    private val holderRef: Ref.ObjectRef<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        android.widget.Toast.makeText(com.video.player.easy.downloader.app.BaseApplication.context,
            com.video.player.easy.downloader.R.string.FD_toasts_WJ_name_exist, android.widget.Toast.LENGTH_SHORT).show()
        (holderRef.element as? android.app.Dialog)?.dismiss()
        LoadingDialogHolder.dialog?.dismiss()
    }
}

/**
 * Both taken-name cases share one class.
 */
typealias NameExistsInDbCoroutine = NameExistsOnDiskCoroutine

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
        // Runs on the main thread; the callback receives the new name and its absolute path.
        callback(newName, newFileRef.element.absolutePath)
        LoadingDialogHolder.dialog?.dismiss()
    }
}

package com.video.player.easy.downloader.ui.file

import kotlin.jvm.internal.Ref

/** Sorts the library by [sortMode], drops rows of files no longer on disk and reports the rest. */
suspend fun removeMissingFiles(viewModel: FileViewModel, sortMode: Int, onResult: (List<Any>) -> Unit) =
    RemoveMissingFilesCoroutine(viewModel, sortMode) { onResult(it.filterNotNull()) }.run()

internal fun deliverResult(onResult: (List<Any?>) -> Unit, items: Ref.ObjectRef<ArrayList<Any>>) = onResult(items.element)

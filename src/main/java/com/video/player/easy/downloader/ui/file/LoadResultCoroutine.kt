package com.video.player.easy.downloader.ui.file

import kotlin.jvm.internal.Ref

/** Hands the browse loader's sorted list to its callback (on the main thread, where it is run). */
class LoadResultCoroutine(
    private val onResult: (List<Any>) -> Unit,
    private val result: Ref.ObjectRef<ArrayList<Any>>,
    private val loadingPaths: Ref.ObjectRef<ArrayList<Any>>
) {
    fun run() = onResult(result.element)
}

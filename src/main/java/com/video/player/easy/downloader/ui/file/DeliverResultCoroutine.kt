/*
 * Hands the list held in resultHolder to the callback, reading it only when invokeSuspend runs.
 */
package com.video.player.easy.downloader.ui.file

import kotlin.jvm.internal.Ref

class DeliverResultCoroutine(
    private val callback: (List<Any>) -> Unit,
    private val resultHolder: Ref.ObjectRef<List<Any>>
) {
    fun invokeSuspend() {
        callback(resultHolder.element)
    }
}

/*
 * Passes the callback the Ref's value as read when the block runs, so writes made after
 * construction are seen.
 */
package com.video.player.easy.downloader.ui.file

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class InvokeCallbackCoroutine(private val callback: (Any?) -> Unit, private val selectedRef: Ref.ObjectRef<Any?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(selectedRef.element)
    }
}

package com.video.player.easy.downloader.ui.file

import kotlin.jvm.internal.Ref

/** Passes the value to [callback] and queues the collected list when it is not empty. */
class DispatchListCallback(
    private val callback: Function1<Any?, Unit>,
    private val valueRef: Ref.ObjectRef<*>,
    private val listRef: Ref.ObjectRef<*>
) {
    fun execute() {
        callback.invoke(valueRef.element)
        // The callback always runs first. listRef must hold an ArrayList, and it is enqueued only
        // when it has at least one element.
        if ((listRef.element as ArrayList<*>).size > 0) MediaDurationQueue.job.also {
            @Suppress("UNCHECKED_CAST") MediaDurationQueue.enqueue(listRef.element as List<String>)
        }
    }
}

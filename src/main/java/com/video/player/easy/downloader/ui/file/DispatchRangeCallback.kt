package com.video.player.easy.downloader.ui.file

import callbacks.ConfirmCallback
import java.io.File
import kotlin.jvm.internal.Ref

/** Invokes [callback] with the items and the current values of both refs. */
class DispatchRangeCallback(
    private val callback: ConfirmCallback,
    private val items: ArrayList<File>,
    private val startRef: Ref.LongRef,
    private val endRef: Ref.LongRef
) {
    /**
     * Both refs are read when execute runs, so changes made to them after construction are passed
     * on.
     */
    fun execute() {
        val start = startRef.element
        callback.invoke(items, java.lang.Long.valueOf(start), java.lang.Long.valueOf(endRef.element))
    }
}

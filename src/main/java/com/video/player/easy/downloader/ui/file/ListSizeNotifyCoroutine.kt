/*
 * Passes the list, its size and the head count to the callback; the list must be non-null.
 */
package com.video.player.easy.downloader.ui.file

import callbacks.ConfirmCallback
import kotlin.jvm.internal.Ref

suspend fun listSizeNotifyCoroutine(
    callback: ConfirmCallback,
    finalQualityList: Ref.ObjectRef<ArrayList<ProxyLogServer?>?>,
    headCount: Ref.LongRef
) {

    callback.invoke(finalQualityList.element, finalQualityList.element!!.size, headCount.element)
}

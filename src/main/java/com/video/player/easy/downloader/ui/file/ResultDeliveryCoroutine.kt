/*
 * Hands resultRef's Boolean, which may be null, to the callback.
 */
package com.video.player.easy.downloader.ui.file

import kotlin.jvm.internal.Ref

internal suspend fun resultDeliveryCoroutine(callback: (Boolean?) -> Unit, resultRef: Ref.ObjectRef<Boolean?>) {
    callback(resultRef.element)
}

/*
 * Hands resultRef's current list to the callback; browseVideoLoadCoroutine calls it on
 * Dispatchers.Main.
 */
package com.video.player.easy.downloader.ui.file

import kotlin.jvm.internal.Ref
import app.bookmark.PlaybackSettings

internal suspend fun listDeliveryCoroutine(callback: (List<PlaybackSettings>) -> Unit, resultRef: Ref.ObjectRef<List<PlaybackSettings>>) {
    callback(resultRef.element)
}

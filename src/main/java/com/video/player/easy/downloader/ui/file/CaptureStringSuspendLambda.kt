/*
 * Suspend callback that writes each string it receives into the shared reference, replacing the
 * earlier value.
 */
package com.video.player.easy.downloader.ui.file

import kotlin.jvm.internal.Ref

class CaptureStringSuspendLambda(val ref: Ref.ObjectRef<String>) : suspend (String) -> Unit {

    override suspend fun invoke(value: String) {
        ref.element = value
    }
}

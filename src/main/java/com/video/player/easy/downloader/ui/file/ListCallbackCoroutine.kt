/*
 * Hands the loaded item to the callback, then queues the non-null paths whose duration failed to
 * load; a null list reference throws.
 */
package com.video.player.easy.downloader.ui.file

import app.media.FileData
import kotlin.jvm.internal.Ref

suspend fun listCallbackCoroutine(callback: ListCallback, appInfo: Ref.ObjectRef<FileData?>, durationErrorList: Ref.ObjectRef<java.util.ArrayList<String?>>) {

    callback.invoke(appInfo.element)
    if(durationErrorList.element!!.size>0){
        MediaDurationQueue.enqueue(durationErrorList.element.filterNotNull())
    }
}

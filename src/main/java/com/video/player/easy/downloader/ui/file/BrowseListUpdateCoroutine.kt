/*
 * Calls the callback with the result list and the values both LongRef holders hold at call time.
 */
package com.video.player.easy.downloader.ui.file

import app.bookmark.StatusCoded
import kotlin.jvm.internal.Ref

internal fun browseListUpdate(
    callback: (ArrayList<StatusCoded>, Long, Long) -> Unit,
    result: ArrayList<StatusCoded>,
    totalSizeRef: Ref.LongRef,
    totalSizeRef2: Ref.LongRef,
) {
    callback(result, totalSizeRef.element, totalSizeRef2.element)
}

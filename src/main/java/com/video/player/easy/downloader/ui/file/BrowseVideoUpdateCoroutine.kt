/*
 * Saves playback progress for one path. It sets play time and duration on the matching file rows,
 * found by path or else by local path. It sets play time, duration and position on the icon row.
 * It then posts a PlayProgressEvent with the same values.
 */
package com.video.player.easy.downloader.ui.file

import androidx.appcompat.app.b_2
import com.video.player.easy.downloader.db.BrowserDB
import event.PlayProgressEvent
import kotlin.jvm.internal.Ref

internal suspend fun browseVideoUpdateCoroutine(videoPath: String, timeRef: Ref.LongRef, duration: Long, position: Long) {
    val database = BrowserDB
    var list = database.getInstance().getFileDao().findByPath(videoPath)
    if (list.isEmpty()) {
        list = database.getInstance().getFileDao().findByLocalPath(videoPath)
    }
    if (list.isNotEmpty()) {
        for (item in list) {
            item.playTime = timeRef.element
            item.duration = duration
        }
        BrowserDB.getInstance().getFileDao().update(list)
    }
    val fileData = BrowserDB.getInstance().getIconDao().findByPath(videoPath)
    if (fileData != null) {
        fileData.playTime = timeRef.element
        fileData.duration = duration
        fileData.position = position
        BrowserDB.getInstance().getIconDao().update(fileData)
    }
    // The event is posted even when no row was found.
    b_2.v(PlayProgressEvent::class.java.name).post(PlayProgressEvent(timeRef.element, duration, position, videoPath))
}

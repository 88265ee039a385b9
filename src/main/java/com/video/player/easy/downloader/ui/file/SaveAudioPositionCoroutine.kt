/*
 * Saves a playback position for videoPath. Matching entries from the exact-path lookup, or else
 * the folder lookup, get played from valueRef and duration from startPos. The first matching file
 * record gets the same values plus lastPlay from endPos. A FileStats event carrying all four
 * values is then posted under FileStats's class name.
 */
package com.video.player.easy.downloader.ui.file

import com.video.player.easy.downloader.db.BrowserDB
import app.download.FileStats
import kotlin.jvm.internal.Ref

class SaveAudioPositionCoroutine(
    val videoPath: String,
    val valueRef: Ref.LongRef,
    val startPos: Long,
    val endPos: Long
) {

    fun run() {
        val trackInfo = BrowserDB.getInstance().getIconDao().findAllByPath(videoPath)
        val videoInfoList = if (trackInfo.isNotEmpty()) trackInfo else BrowserDB.getInstance().getIconDao().findByFolder(videoPath)
        val isVideo = videoInfoList.isNotEmpty()
        if (isVideo) {
            // When the exact path matches nothing, every entry of the folder videoPath gets the
            // same values.
            for (videoInfo in videoInfoList) {
                videoInfo.played = valueRef.element
                videoInfo.duration = startPos
            }
            BrowserDB.getInstance().getIconDao().insertAll(videoInfoList)
        }
        val fileInfo = BrowserDB.getInstance().getFileDao().findByPath(
            videoPath
        ).firstOrNull()
        if (fileInfo != null) {
            fileInfo.played = valueRef.element
            fileInfo.duration = startPos
            fileInfo.lastPlay = endPos
            BrowserDB.getInstance().getFileDao().update(fileInfo)
        }
        androidx.appcompat.app.b_2.v(FileStats::class.java.name).post(
            FileStats(
                valueRef.element,
                startPos,
                endPos,
                videoPath
            )
        )
    }

}

/*
 * Loads the completed downloads under one folder of the external download directory and hands
 * them, sorted, to a callback on the main thread. Rows whose file is gone are deleted from the
 * database. m3u8 rows with an unknown duration take it from their download record and are saved
 * back. Video files still lacking a duration are collected for probing. The callback runs even
 * when nothing matches, with an empty list.
 */
package com.video.player.easy.downloader.ui.file

import android.content.Context
import app.bookmark.PlaybackSettings
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.db.BrowserDB
import app.actions.DownloadUtils
import file.types.VideoFileTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Collections
import kotlin.jvm.internal.Ref

suspend fun loadDownloadedFilesCoroutine(
    folderKey: String,
    context: Context,
    sortOption: PinViewModel,
    callback: (ArrayList<PlaybackSettings>) -> Unit
) {
    val name = context.getString(R.string.FD_downloaded_folder)

    var key=folderKey
    // The localized downloaded-folder name maps to an empty key, so the prefix covers the whole
    // download directory: with key Movies the prefix is mainPath/Movies/, otherwise just
    // mainPath/.
    if(folderKey==name){
        key=""
    }

    val mainPath = DownloadUtils.externalDownloadDir

    // 5. 准备临时列表
    val tempAddList = mutableListOf<PlaybackSettings>()
    val tempDeleteList = mutableListOf<PlaybackSettings>()
    val durationErrorList = Ref.ObjectRef<ArrayList<String>>().apply {
        element = java.util.ArrayList()
    }
    val results = Ref.ObjectRef<ArrayList<PlaybackSettings>>().apply {
        element = java.util.ArrayList()
    }

    // 6. 从数据库获取文件夹下的文件

    val list = BrowserDB.getInstance().getFileDao()
        .getCompletedByFilePathPrefix(StringBuilder(mainPath).append(File.separator).append(key).apply { if (key.isNotEmpty()) append(File.separator) }.toString())

    if (list.size > 0) {
        val suitableFiles = mutableListOf<PlaybackSettings>()


        // 批量处理初始列表
        for (item in list) {
            // 检查文件是否不存在
            val file = java.io.File(item.subtitle!!)
            if (!file.exists()) {
                tempDeleteList.add(item)
                continue
            }

            if (item.summary.orEmpty().contains("m3u8")) {
                // 获取M3U8信息
                item.m3u8Item =
                    BrowserDB.getInstance().getDownloadDao()
                        .findM3u8(item.headline, item.title!!)
                val m3u8 = item.m3u8Item
                // Only a duration of -1 is filled; if the record has no duration the item stays at
                // -1 and is not saved.
                if (m3u8 != null && item.duration == -1L) {
                    item.duration = m3u8.duration ?: -1
                    if (item.duration != -1L) {
                        tempAddList.add(item)
                    }
                }
            } else if (VideoFileTypes.videoExtensions.contains(item.summary)) {
                suitableFiles.add(item)
            }
            // Every row whose file exists is returned, whatever its type.
            results.element!!.add(item)
        }
        if (tempAddList.size > 0) {
            BrowserDB.getInstance().getFileDao()
                .insertAll(tempAddList)
        }
        if (tempDeleteList.size > 0) {
            BrowserDB.getInstance().getFileDao()
                .deleteAll(tempDeleteList)
        }

        for (data in suitableFiles) {
            if (data.duration == -1L) {
                durationErrorList.element!!.add(data.subtitle!!)
            }
        }
        // Sort order comes from sortOption through SortComparator with mode 0.
        Collections.sort(results.element, SortComparator(sortOption, 0))
    }

    withContext(Dispatchers.Main) {
        // 调用回调返回结果

        DispatchListCallback(
            { _: Any? -> callback(results.element) },
            results,
            durationErrorList
        ).execute()
    }
}

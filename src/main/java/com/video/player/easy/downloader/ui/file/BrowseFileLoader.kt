/*
 * Loads the download records for one folder, prunes those whose files are gone, fills in missing
 * HLS durations and delivers the audio or video entries, sorted, on the main thread. Work runs on
 * the caller's dispatcher until the final withContext. The callback gets the sorted list plus the
 * paths of videos whose duration still has to be found. With no records, both lists arrive empty.
 */
package com.video.player.easy.downloader.ui.file

import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.db.BrowserDB
import app.actions.DownloadUtils
import app.actions.HlsDownloader
import java.io.File
import java.util.Collections
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.bookmark.PlaybackSettings
import file.types.AudioFileTypes
import types.FileTypes

class BrowseFileLoader(
    private val folderName: String,
    private val isAudio: Boolean,
    private val sortHelper: FileViewModel,
    private val onResult: (List<Any>) -> Unit
) {
    suspend fun run() {
        val downloadedFolder = BaseApplication.appContext().getString(R.string.FD_downloaded_folder)
        // The localized downloaded-folder name stands for the download root itself: its folder
        // part is empty, so fullPath ends in the separator alone.
        val folder = if (folderName == downloadedFolder) "" else folderName
        val fullPath = "${DownloadUtils.downloadDir}${File.separator}$folder"
        
        val staleItems = ArrayList<PlaybackSettings>()
        val updateItems = ArrayList<PlaybackSettings>()
        val loadingPaths = Ref.ObjectRef<ArrayList<Any>>()
        loadingPaths.element = ArrayList()
        
        val result = Ref.ObjectRef<ArrayList<Any>>()
        result.element = ArrayList()
        
        val items = BrowserDB.getInstance().getFileDao().findByFolder(fullPath)
        
        if (items.size > 0) {
            val videoItems = ArrayList<PlaybackSettings>()
            for (item in items) {
                val file = File(item.fileName)
                // Records with no file on disk are kept out of every list and deleted below.
                if (!file.exists()) {
                    staleItems.add(item)
                    continue
                }
                
                if (item.format.endsWith("m3u8")) {
                    // HLS downloads take their duration from the stored playlist record
                    val playlist = BrowserDB.getInstance().getDownloadDao().find(item.headline, item.title)
                    item.m3u8Item = playlist
                    if (playlist != null) {
                        if (playlist.codec.isNullOrEmpty()) {
                            HlsDownloader.monitor.resolveInfo(item.headline, playlist)
                        }
                        // fileSize is -1 while the length is unknown. For HLS entries it is filled
                        // from the playlist duration, and the record is saved only if that
                        // duration is known.
                        if (item.fileSize == -1L) {
                            item.fileSize = playlist.duration ?: -1L
                            if (item.fileSize != -1L) {
                                updateItems.add(item)
                            }
                        }
                    }
                } else if (FileTypes.video().contains(item.format)) {
                    videoItems.add(item)
                }
                
                // Audio mode keeps only audio extensions and video mode only video formats; other
                // records are skipped.
                if (isAudio) {
                    if (AudioFileTypes.extensions().contains(item.format)) {
                        result.element.add(item)
                    }
                } else {
                    if (FileTypes.video().contains(item.format)) {
                        result.element.add(item)
                    }
                }
            }
            
            if (updateItems.size > 0) {
                BrowserDB.getInstance().getFileDao().update(updateItems)
            }
            if (staleItems.size > 0) {
                BrowserDB.getInstance().getFileDao().delete(staleItems)
            }
            
            // Videos without a known duration still have to be probed
            for (item in videoItems) {
                if (item.fileSize == -1L) {
                    loadingPaths.element.add(item.fileName)
                }
            }
            
            // The result is sorted by FileComparator in its 0 mode, using sortHelper.
            Collections.sort(result.element, FileComparator(sortHelper, 0))
        }
        
        withContext(Dispatchers.Main) {
            LoadResultCoroutine(onResult, result, loadingPaths).run()
        }
    }
}

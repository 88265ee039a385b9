/*
 * Reacts to observed values in one of two modes, fixed by type at construction. In mode 0 the
 * value is a FileSize: its path picks an entry in each of the activity's four lists, and its size
 * is copied into that entry's duration. Any other mode treats the value as ConfigData, refreshes
 * the app config and shows an ad only if none has been shown yet.
 */
package com.video.player.easy.downloader.ui.file

import androidx.lifecycle.Observer
import app.download.ConfigData
import app.download.FileSize
import app.media.FileData
import com.video.player.easy.downloader.app.BaseApplication

class BrowseVideoObserver(
    private val activity: BrowseVideoActivity
    ,
    private val type:Int
) : Observer<Any>{

    override fun onChanged(value: Any) {
        when (type) {
            0 -> {
                // The cast throws if a mode-0 observer receives anything other than a FileSize.
                val fileSize=value as FileSize
                for (item in activity.folderList) {
                    if(item is FileData){
                        if (item.path==fileSize.path){
                            item.duration=fileSize.size
                            break
                        }
                    }
                }
                for (item in activity.fileList) {
                    if(item is FileData){
                        if (item.path==fileSize.path){
                            item.duration=fileSize.size
                            break
                        }
                    }
                }
                // Each loop stops at the first match, so a later duplicate path in the same list
                // keeps its old duration.
                for (item in activity.playlistList) {
                    // Playlist entries keep their file path in subtitle rather than path.
                    if (item.subtitle==fileSize.path){
                        item.duration=fileSize.size
                        break
                    }
                }
                for (item in activity.selectedList) {
                    if (item is FileData && item.path==fileSize.path){
                        item.duration=fileSize.size
                        break
                    }
                }
            }

            else -> {
                val data=value as ConfigData
                BaseApplication.refreshConfig()
                if (!activity.adShown) {
                    activity.showAd(false)
                }
            }
        }
    }
}

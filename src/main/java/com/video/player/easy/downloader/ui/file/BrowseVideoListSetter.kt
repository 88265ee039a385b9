/*
 * Stores a loaded result on the video browsing activity unless it is finished. Kind 0 casts it to
 * a FileData list, sets it as videoFileList and launches onVideoFilesLoaded in AppScope. Any other
 * kind sets it as folderTreeList.
 */
package com.video.player.easy.downloader.ui.file

import app.browser.AppScope
import app.media.FileData
import kotlinx.coroutines.launch

class BrowseVideoListSetter(
    private val activity: BrowseVideoActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                if (activity.isFinishedCompat()) return
                activity.videoFileList = obj as List<FileData?>
                AppScope.scope.launch {
                    onVideoFilesLoaded(activity)
                }
            }
            else -> {
                if (activity.isFinishedCompat()) return
                activity.folderTreeList = obj as List<FileTreeItem>
            }
        }
    }
}

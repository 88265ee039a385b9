/*
 * Looks up the first stored entry for the activity's videoPath, trying an exact path match before
 * a folder match, and opens it through openVideoMain on the main thread.
 */
package com.video.player.easy.downloader.ui.file

import com.video.player.easy.downloader.db.BrowserDB
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadFirstVideoCoroutine(val activity: BrowseVideoActivity) {

    suspend fun run() {
        try {
            val trackInfo = BrowserDB.getInstance().getIconDao().findAllByPath(activity.videoPath)
            val firstVideo = if (trackInfo.isNotEmpty()) trackInfo else BrowserDB.getInstance().getIconDao().findByFolder(activity.videoPath)
            // Stays null when neither lookup finds a row, and openVideoMain then receives an empty
            // reference.
            val firstItem = Ref.ObjectRef<Any?>()
            if (firstVideo.isNotEmpty()) {
                firstItem.element = firstVideo[0]
            }
            withContext(Dispatchers.Main) {
                openVideoMain(activity, firstItem)
            }
        } catch (ignore: Throwable) {
        }
    }

}

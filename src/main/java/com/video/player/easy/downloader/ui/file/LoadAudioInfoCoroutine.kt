/*
 * Looks up the playback record for the activity's videoPath, first by file path and then by
 * private path, taking the first row found. For an m3u8 record it attaches an item built from the
 * file's parent directory. It then resolves a display title through ImageStorage and hands title
 * and record to UpdateAudioInfoCoroutine on the main dispatcher. Any throwable ends the work with
 * no update to the screen.
 */
package com.video.player.easy.downloader.ui.file

import app.bookmark.PlaybackSettings
import app.browser.ImageStorage
import com.video.player.easy.downloader.db.BrowserDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.jvm.internal.Ref

class LoadAudioInfoCoroutine(
    private val activity: BrowseAudioActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val database = BrowserDB.getInstance()
            val item = Ref.ObjectRef<PlaybackSettings?>()
            val list = database.getFileDao().getListByFilePath(activity.videoPath)
            if (list.isEmpty()) {
                val list2 = database.getFileDao().getListByPrivatePath(activity.videoPath)
                if (list2.isNotEmpty()) {
                    item.element = list2[0]
                }
            } else {
                item.element = list[0]
            }
            // A null record skips this branch, since the safe call yields null, which never equals
            // the string.
            if (item.element?.summary == "m3u8") {
                val cache = database.getDownloadDao()
                item.element?.m3u8Item = cache.createM3u8ItemForDir(
                    File(activity.videoPath).parent
                )
            }
            val title = Ref.ObjectRef<CharSequence?>()
            ImageStorage.resolveTitle(
                activity.videoPath,
                action = { t -> title.element = t })
            withContext(Dispatchers.Main, UpdateAudioInfoCoroutine(activity, title, item))
        } catch (e: Throwable) {
        }
    }
}

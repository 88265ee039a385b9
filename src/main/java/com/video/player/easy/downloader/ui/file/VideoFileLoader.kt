/*
 * Looks up stored playback settings for the activity's video path on the calling dispatcher. It
 * then switches to the main thread to show or hide the browser icon and load a cover image.
 */
package com.video.player.easy.downloader.ui.file

import android.view.View
import app.bookmark.PlaybackSettings
import app.browser.ImageStorage
import com.bumptech.glide.Glide
import com.video.player.easy.downloader.db.BrowserDB
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import java.io.File

class VideoFileLoader(private val activity: BrowseVideoActivity) {
    suspend fun load() {
        // Any failure, including in the database lookups, is swallowed, so the screen keeps its
        // defaults.
        try {
            val collection = BrowserDB.getInstance().getFileDao().findByPath(activity.videoPath)
            // Falls back to a directory lookup when no record matches the exact path; only the
            // first record found is used.
            val items = collection.ifEmpty {
                BrowserDB.getInstance().getFileDao().findByDir(activity.videoPath)
            }

            val collectionItem = Ref.ObjectRef<PlaybackSettings?>()
            if (items.isNotEmpty()) {
                collectionItem.element = items[0]
            }

            // For m3u8 entries, the download record of the file's parent directory supplies the
            // thumbnail.
            if (collectionItem.element?.summary == "m3u8") {
                collectionItem.element!!.mat = BrowserDB.getInstance().getDownloadDao().findByDir(File(activity.videoPath).parent)
            }

            withContext(Dispatchers.Main) {
                // Skips view updates if the activity went away during the lookup.
                if (activity.isDestroyedOrFinishing()) return@withContext

                activity.binding.ivBrowser.visibility = if (collectionItem.element?.url.isNullOrEmpty()) View.GONE else View.VISIBLE

                if (collectionItem.element != null) {
                    val str = collectionItem.element!!.mat?.thumb

                    // Prefers the download thumbnail, then an in-memory image cached by URL; with
                    // neither, the cover is left unchanged.
                    if (!str.isNullOrEmpty()) {
                        Glide.with(activity).load(collectionItem.element!!.mat?.thumb).into(activity.binding.ivCover)
                    } else if (collectionItem.element!!.url != null && ImageStorage.cache[collectionItem.element!!.url] != null) {
                        // load the cached thumbnail from memory
                        Glide.with(activity).load(ImageStorage.cache[collectionItem.element!!.url]).into(activity.binding.ivCover)
                    }
                }
            }
        } catch (ignored: Throwable) {

        }
    }
}

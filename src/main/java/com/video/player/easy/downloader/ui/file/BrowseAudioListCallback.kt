/*
 * Receives a loaded list for the audio browser and stores it unless a playlist is already loaded:
 * mode 0 keeps it as loadedList and starts VideoListCoroutine, and any other mode stores it as
 * playlist settings.
 */
package com.video.player.easy.downloader.ui.file

import app.browser.AppScope
import kotlinx.coroutines.launch
import app.bookmark.PlaybackSettings

class BrowseAudioListCallback(
    private val activity: BrowseAudioActivity,
    private val mode: Int
) : (List<Any>) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(items: List<Any>) {
        when (mode) {
            0 -> {
                if (activity.isPlaylistLoaded()) return
                activity.loadedList = items
                AppScope.launch {
                    VideoListCoroutine(activity).run()
                }
            }
            else -> {
                if (activity.isPlaylistLoaded()) return
                activity.playlistItems = items as List<PlaybackSettings>
            }
        }
    }
}

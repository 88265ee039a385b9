package com.video.player.easy.downloader.ui.file

import android.app.Activity
import android.content.Context
import android.media.AudioManager

// The names the file screens use for "this screen is closing or gone".
fun Activity.isFinishedCompat(): Boolean = isFinishing || isDestroyed
fun Activity.isActivityGone(): Boolean = isFinishing || isDestroyed
fun Activity.isDestroyedOrFinishing(): Boolean = isFinishing || isDestroyed

/** Set when the audio player is left through its back interstitial. */
object PlayerState {
    @JvmField var playerClosed = false
}

/** The music stream's volume, which the audio player's mute button saves and restores. */
class AudioPlaybackController(context: Context) {
    val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    fun setVolume(volume: Int) = audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
}

/** Takes the loaded download-folder list into the audio player's folder tab. */
class VideoListCoroutine(private val activity: BrowseAudioActivity) {
    suspend fun run() = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
        activity.folderList = activity.loadedList.filterIsInstance<app.bookmark.StatusCoded>()
        activity.showTabFragment()
    }
}

/** The new name is taken by a file beside it. */
fun showNameExistsDialog(activity: Activity) {
    android.widget.Toast.makeText(activity, com.video.player.easy.downloader.R.string.FD_toasts_WJ_name_exist, android.widget.Toast.LENGTH_SHORT).show()
}

/** The new name is taken by another download's row. */
fun showFileInUseDialog(activity: Activity) = showNameExistsDialog(activity)
typealias BrowseVideoHolder = AudioPlaybackController

/** The storage permission was granted on the audio player: its list dialog opens. */
class DispatchLambda(private val activity: BrowseAudioActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        activity.pendingTabCount = 1
        activity.showTabFragment()
        return Unit
    }
}

typealias ReadStateChange = PermissionDeniedCallback

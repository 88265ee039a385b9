package com.video.player.easy.downloader.ui.file

import android.app.Activity
import android.content.Context
import android.media.AudioManager

// The names the file screens use for "this screen is closing or gone".
fun Activity.isFinishedCompat(): Boolean = isFinishing || isDestroyed
fun Activity.isActivityGone(): Boolean = isFinishing || isDestroyed
fun Activity.isDestroyedOrFinishing(): Boolean = isFinishing || isDestroyed

/** Set when the audio player is left through its back interstitial: the queued rating prompt. */
object PlayerState {
    var playerClosed: Boolean by app.feedback.RatingDialogFragment.Companion::pendingShow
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

/**
 * Kind 4: a search engine was picked, the search bar redraws its engine icon. Otherwise the storage
 * permission was granted on the audio player: its list dialog opens.
 */
class DispatchLambda(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 4) {
            (target as com.video.player.easy.downloader.ui.main.widget.SearchInputBar).refreshEngineIcon()
            return Unit
        }
        val activity = target as BrowseAudioActivity
        activity.pendingTabCount = 1
        activity.showTabFragment()
        return Unit
    }
}

typealias ReadStateChange = PermissionDeniedCallback

// The names the player screens use for their controls and dialogs.
val app.ui.binding.PlayerControlViewBinding.exoPlayOrientation get() = orientationButton
val app.ui.binding.PlayerControlViewBinding.exoPlayLock get() = lockButton

/** Light status bar icons when [dark] is false. */
fun ui.dialog.BaseActivity.setStatusBarIconsDark(dark: Boolean) = setLightStatusBar(dark)
fun ui.dialog.BaseActivity.setFullScreen(dark: Boolean) = setLightStatusBar(dark)

fun androidx.fragment.app.DialogFragment.show(manager: androidx.fragment.app.FragmentManager) = show(manager, null)

var app.ads2.InsertAdDialog.closable: Boolean
    get() = isShowing
    set(value) = setCancelable(value)

var app.dialog2.ConfirmDialog.onConfirm: (() -> Any?)?
    get() = confirmCallback
    set(value) { confirmCallback = value?.let { action -> { action(); Unit } } }

fun ui.dialog.BaseActivity.setStatusBarVisible(visible: Boolean) = setLightStatusBar(visible)

var app.ads2.InsertAdDialog.allowCancel: Boolean
    get() = isShowing
    set(value) = setCancelable(value)

// The vault menu's names for the dialogs' setters and the file's folder.
var app.dialog2.LoadingDialog.messageRes: Int?
    get() = textResId
    set(value) { textResId = value }
fun app.dialog2.ConfirmDialog.setContent(title: CharSequence, desc: CharSequence) = setTitleAndDesc(title, desc)
fun app.dialog2.ConfirmDialog.setButtons(cancel: CharSequence, confirm: CharSequence) = setButtonTexts(cancel, confirm)
var app.dialog2.ConfirmDialog.onCancel: (() -> Any?)?
    get() = cancelCallback
    set(value) { cancelCallback = value?.let { action -> { action(); Unit } } }
val app.bookmark.PlaybackSettings.folder: String? get() = java.io.File(path).parent
fun app.browser.UrlUtils.getExtension(name: String): String = getFileExtension(name)
fun app.actions.RenameDialogFragment.setup(text: String, onConfirm: (String) -> Unit) = configure(text, onConfirm)

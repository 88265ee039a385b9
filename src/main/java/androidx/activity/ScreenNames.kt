package androidx.activity

import app.playlist.PlaylistDialog
import com.video.player.easy.downloader.ui.download.DownloadGuideContentActivity
import com.video.player.easy.downloader.ui.file.PrivateFileActivity

// Screen members the e_2 actions read under these names.
/** A back action is dropped once the screen is already closing. */
fun DownloadGuideContentActivity.isBusy() = isFinishing || isDestroyed

val PrivateFileActivity.dialog get() = loadingDialog

val PlaylistDialog.videoPath: String get() = currentVideoPath

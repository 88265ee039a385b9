package app.download.callbacks

import androidx.fragment.app.FragmentActivity
import app.ui.actions.start
import com.video.player.easy.downloader.ui.file.PrivateFileActivity

/** The browser tab's vault entry opens the private folder under this name. */
fun PrivateFileActivity.Companion.launch(activity: FragmentActivity) = start(activity)

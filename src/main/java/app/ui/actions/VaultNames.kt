package app.ui.actions

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.video.player.easy.downloader.ui.file.PrivateFileActivity

/** Opens the private folder; the screen asks for the PIN itself. */
fun PrivateFileActivity.Companion.start(activity: FragmentActivity) =
    activity.startActivity(Intent(activity, PrivateFileActivity::class.java))

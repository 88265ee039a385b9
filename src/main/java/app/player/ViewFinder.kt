package app.player

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.browser.LoadFolderCoroutine
import app.browser.UrlUtils
import app.browser.loadFolder
import com.video.player.easy.downloader.ui.file.BrowsePictureActivity
import file.types.AudioFileTypes
import file.types.DownloadItem
import file.types.ImageFileTypes
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Opens a media file in its viewer: pictures in the picture pager (with the other pictures of its
 * folder), audio and video in the players, which resume from the position saved in its row.
 * [bundle] carries KEY_TAG / KEY_FOLDER / KEY_PLAYLIST on to the player.
 */
object ViewFinder {
    @JvmStatic
    fun open(activity: FragmentActivity, path: String, bundle: Bundle?) = openPlayer(activity, path, bundle)

    @JvmStatic
    fun openPlayer(activity: FragmentActivity, path: String, bundle: Bundle?) {
        val ext = UrlUtils.getFileExtension(path)
        val item = DownloadItem(path)
        when (ext) {
            in ImageFileTypes.imageExtensions -> {
                val pictures = File(path).parentFile?.listFiles()
                    ?.filter { it.isFile && UrlUtils.getFileExtension(it.name) in ImageFileTypes.imageExtensions }
                    ?.map { it.absolutePath }?.sorted() ?: listOf(path)
                BrowsePictureActivity.imagePaths = pictures.toMutableList()
                activity.startActivity(
                    Intent(activity, BrowsePictureActivity::class.java)
                        .putExtra("currentPosition", pictures.indexOf(path))
                        .putExtra("data", item)
                )
            }
            in AudioFileTypes.audioExtensions -> activity.lifecycleScope.launch(Dispatchers.IO) {
                LoadFolderCoroutine(item, bundle, activity).invoke(this)
            }
            else -> activity.lifecycleScope.launch(Dispatchers.IO) { loadFolder(item, bundle, activity) }
        }
    }
}

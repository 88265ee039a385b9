/*
 * Reacts to Glide load results for two dialogs and one custom view, picking behaviour by the
 * variant number. On success, variants 0 and 1 write the bitmap into ImageStorage.imageDirectory
 * under a name derived from the dialog's image URL hash. They also store that name back in the
 * dialog, where later file-based actions look it up. On failure only the RandomImageView case
 * reacts, clearing its loading flag and redrawing.
 */
package app.bookmark.menu

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.browser.ImageStorage
import com.video.player.easy.downloader.ui.navigation.RandomImageView
import engine.LoadException
import request.RequestListener
import source.DataSource
import strings.StringUtil
import target.Target

// Variants 0 and 1 cache the loaded bitmap for their dialog; any other variant serves a RandomImageView.
class ImageLoadListener(
    val owner: Any?,
    val variant: Int
) : RequestListener {
    fun saveBitmap(bitmap: Bitmap, model: Any, dataSource: DataSource) {
        when (variant) {
            0 -> {
                val dialog = owner as ImageDialogFragment
                val url = dialog.imageUrl
                // hashCode on a null URL gives 0, so a missing URL saves as "0"; a URL of "a"
                // gives "97". Equal URLs always map to the same name.
                val fileName = url.hashCode().toString()
                dialog.fileName = fileName
                ImageStorage.saveImage(bitmap, ImageStorage.imageDirectory, fileName)
            }
            else -> {
                // Every variant other than 0 lands here, so the owner must be an ImageLinkDialog.
                // The name is built from the hash and ".png" through StringUtil.buildFileName.
                val dialog = owner as ImageLinkDialog
                val url = dialog.imageUrl
                val fileName = StringUtil.buildFileName(StringBuilder(), url.hashCode(), ".png")
                dialog.imageFileName = fileName
                ImageStorage.saveImage(bitmap, ImageStorage.imageDirectory, fileName)
            }
        }
    }

    override fun onResourceReady(
        resource: Any,
        model: Any,
        target: Target?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        when (variant) {
            0, 1 -> saveBitmap(resource as Bitmap, model, dataSource)
            else -> resource as Drawable
        }
        // false: Glide still sets the resource on the target.
        return false
    }

    override fun onLoadFailed(exception: LoadException?, model: Any?, target: Target, isFirstResource: Boolean): Boolean {
        when (variant) {
            // Dialog variants ignore failures and leave their stored file name unchanged.
            0, 1 -> Unit
            else -> {
                val view = owner as RandomImageView
                // Clears the loading flag; invalidate then schedules a redraw so the view reflects
                // it.
                view.isLoading = false
                view.invalidate()
            }
        }
        return false
    }
}

/*
 * Glide request listener that watches loads without acting on them. Both callbacks return false,
 * so Glide still hands the image or the error to the target as usual.
 */
package app.detect.dialog

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener(val kind: Int) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // Nothing to do when the image fails to load
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Both kinds go to handleResource, which returns false, so kind does not change the
        // result.
        return when (kind) {
            0 -> handleResource(resource, model, dataSource)
            else -> handleResource(resource, model, dataSource)
        }
    }

    fun handleResource(resource: Drawable, model: Any, dataSource: DataSource): Boolean {
        return false
    }
}

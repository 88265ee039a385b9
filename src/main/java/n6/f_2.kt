package n6

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** A Glide request listener under the short form its callers implement: [g] on success, [j] on failure; Glide goes on either way. */
interface f_2 : RequestListener<Any> {
    fun g(resource: Any, model: Any, target: Target<Any>?, dataSource: DataSource, isFirstResource: Boolean)
    fun j(error: GlideException?, target: Target<Any>)

    override fun onResourceReady(resource: Any, model: Any, target: Target<Any>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        g(resource, model, target, dataSource, isFirstResource)
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any>, isFirstResource: Boolean): Boolean {
        j(e, target)
        return false
    }
}

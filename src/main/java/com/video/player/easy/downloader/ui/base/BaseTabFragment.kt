/*
 * Gives a tab a bitmap of its view. getSnapshot defers to snapshot, which copies the root's
 * drawing cache when the root is a ViewGroup with nonzero width and height, and otherwise returns
 * null.
 */
package com.video.player.easy.downloader.ui.base

import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseTabFragment<VB : ViewBinding> : BaseFragment<VB>() {
    open fun getSnapshot(): Bitmap? {
        return snapshot()
    }

    /** The tab's picture for the tab switcher; screens override one of these names. */
    open fun snapshot(): Bitmap? = Companion.captureBitmap(view as? ViewGroup)
    open fun captureBitmap(): Bitmap? = getSnapshot()

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

    }

    companion object {
        fun captureView(view: ViewGroup?): Bitmap? = captureBitmap(view)

        fun captureBitmap(view: ViewGroup?): Bitmap? {
            if (view!=null&&view.width > 0 && view.height > 0) {
                // The cache is built, copied with createBitmap, then destroyed, so the returned
                // bitmap outlives the cache.
                view.buildDrawingCache()
                val bitmap = Bitmap.createBitmap(view.drawingCache)
                view.destroyDrawingCache()
                return bitmap
            }
            return null
        }
    }
}

/*
 * Supplies rows for photo browsing. Each row is inflated from item_photo_browse as a zoomable
 * PhotoView and wrapped in a MultiTypeViewHolder.
 */
package com.video.player.easy.downloader.ui.file

import app.ui.list.BaseListAdapter
import app.ui.list.ItemViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PhotoPairBinding
import com.github.chrisbanes.photoview.PhotoView
import com.video.player.easy.downloader.R
import app.detect.dialog.MultiTypeViewHolder

class PhotoBrowseAdapter : BaseListAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // The cast requires the layout root to be a PhotoView, and any other root throws
        // ClassCastException.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_photo_browse, parent, false) as PhotoView
        return MultiTypeViewHolder(this, PhotoPairBinding(view, view))
    }
}

/*
 * Feeds a pager a list of files. Each page inflates item_photo_browse as a PhotoView, and Glide
 * loads the page's file into it.
 */
package com.video.player.easy.downloader.ui.file

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.video.player.easy.downloader.R
import java.io.File

/** The picture viewer's pages: one zoomable picture a file. */
class BrowsePictureAdapter : ListAdapter<File, BrowsePictureAdapter.PageHolder>(SameFile) {
    class PageHolder(val photo: PhotoView) : RecyclerView.ViewHolder(photo)

    object SameFile : DiffUtil.ItemCallback<File>() {
        override fun areItemsTheSame(oldItem: File, newItem: File) = oldItem == newItem
        /**
         * Items match when their File paths are equal. A page redraws when the file's modification
         * time has changed, for example after a picture is edited under the same path.
         */
        override fun areContentsTheSame(oldItem: File, newItem: File) = oldItem.lastModified() == newItem.lastModified()
    }

    /**
     * The root of the layout must be a PhotoView, or this cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PageHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_photo_browse, parent, false) as PhotoView
    )

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        Glide.with(holder.photo).load(getItem(position)).into(holder.photo)
    }

    public override fun getItem(position: Int): File = super.getItem(position)

    /**
     * Returns null instead of throwing for an index outside the list, such as -1.
     */
    fun getItemOrNull(position: Int): File? = currentList.getOrNull(position)
}

/*
 * Binds vault file rows from PlaybackSettings entries. The holder class is chosen from the hosting
 * activity when rows are created: PrivateFileActivity gets PrivateFileViewHolder2,
 * PrivateFileAddActivity gets PrivateFileAddViewHolder, and any other activity gets
 * PrivateFileViewHolder. All three use one row layout, so binding fills the same fields whichever
 * holder it gets. items, dataList and files are one list under three names.
 */
package com.video.player.easy.downloader.ui.file

import android.app.Activity
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bookmark.PlaybackSettings
import android.text.format.DateUtils
import app.ui.binding.VideoFileItemBinding
import com.bumptech.glide.Glide
import com.video.player.easy.downloader.R

/**
 * The file rows of the vault screens: in the vault itself (PrivateFileActivity) each row has a more
 * menu; in the add screens (PrivateFileAllAddActivity, PrivateFileAddActivity) a checkbox.
 */
class PrivateFileAdapter(val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<PlaybackSettings>()
    val dataList: ArrayList<PlaybackSettings> get() = items
    val files: ArrayList<PlaybackSettings> get() = items

    /** The player loads the private folder's list under this tag. */
    val tag = "PRIVATE_FOLDER"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = VideoFileItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return when (activity) {
            is PrivateFileActivity -> PrivateFileViewHolder2(this, binding)
            is PrivateFileAddActivity -> PrivateFileAddViewHolder(this, binding)
            else -> PrivateFileViewHolder(this, binding)
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // A holder of any other type is left unbound.
        val b = when (holder) {
            is PrivateFileViewHolder2 -> holder.binding
            is PrivateFileAddViewHolder -> holder.binding
            is PrivateFileViewHolder -> holder.binding
            else -> return
        }
        b.tvTitle.text = item.title
        // contentLength is a byte count, shown with size units for the current locale.
        b.tvSize.text = Formatter.formatFileSize(activity, item.contentLength)
        b.tvDuring.visibility = if (item.duration > 0) View.VISIBLE else View.GONE
        // duration is in milliseconds and is divided down to seconds for formatElapsedTime, so
        // 61000 shows as 1:01.
        b.tvDuring.text = DateUtils.formatElapsedTime(item.duration / 1000)
        // The check image follows item.isSelected, so a selection change on the item shows once
        // the row is rebound.
        b.ivChecked.isSelected = item.isSelected
        // Files moved into the vault load from privatePath; an entry without one falls back to
        // path.
        Glide.with(b.ivIcon).load(item.privatePath ?: item.path).placeholder(R.drawable.default_movie).centerCrop().into(b.ivIcon)
    }
}

// Other names the screens use for this adapter.
typealias VideoFileAdapter = PrivateFileAdapter
typealias PrivateFileAddAdapter = PrivateFileAdapter

package com.video.player.easy.downloader.ui.file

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

/** The private folder's files: name, size, length and a frame of the moved file. */
class PrivateFileAdapter(val activity: PrivateFileActivity) : RecyclerView.Adapter<PrivateFileViewHolder2>() {
    val items = ArrayList<PlaybackSettings>()

    /** The player loads the private folder's list under this tag. */
    val tag = "PRIVATE_FOLDER"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PrivateFileViewHolder2(this, VideoFileItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: PrivateFileViewHolder2, position: Int) {
        val item = items[position]
        val b = holder.binding
        b.tvTitle.text = item.title
        b.tvSize.text = Formatter.formatFileSize(activity, item.contentLength)
        b.tvDuring.visibility = if (item.duration > 0) View.VISIBLE else View.GONE
        b.tvDuring.text = DateUtils.formatElapsedTime(item.duration / 1000)
        Glide.with(b.ivIcon).load(item.privatePath).placeholder(R.drawable.default_movie).centerCrop().into(b.ivIcon)
    }
}

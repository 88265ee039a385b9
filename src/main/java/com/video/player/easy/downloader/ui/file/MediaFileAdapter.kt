/*
 * Shows the all-videos screen from one flat items list that mixes two row types. Type 0 rows are
 * FileData videos bound into the inflated video row; type 1 rows are FileTreeItem folder headers
 * built in code. The adapter only maps each entry to a row. A folder's file count can depend on
 * the entries that follow it in the list.
 */
package com.video.player.easy.downloader.ui.file

import android.text.format.DateUtils
import android.text.format.Formatter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.media.FileData
import app.ui.binding.DualRootBinding
import app.ui.binding.VideoFileItemBinding
import com.bumptech.glide.Glide
import com.video.player.easy.downloader.R
import java.io.File

/**
 * The device's videos on the all-videos screen: [FileData] rows, and in the folder view
 * [FileTreeItem] headers that open and close over their files.
 */
class MediaFileAdapter(val activity: MediaFileAllActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Entries are held as StatusCoded, but only FileTreeItem and FileData entries are drawn; any
     * other entry leaves its row as it was last bound.
     */
    val items = ArrayList<app.bookmark.StatusCoded>()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (items[position] is FileTreeItem) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            return MediaFileAllViewHolder(this, VideoFileItemBinding.inflate(LayoutInflater.from(parent.context), parent))
        }
        val context = parent.context
        // 12dp in pixels: with density 2.0 the header gets 24px of padding on each side, and the
        // label gets the same between the icon and the count.
        val pad = (12 * context.resources.displayMetrics.density).toInt()
        val root = RelativeLayout(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val header = LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        val image = AppCompatImageView(context).apply { setImageResource(R.drawable.folder_01) }
        val label = AppCompatTextView(context).apply { setPadding(pad, 0, pad, 0) }
        val subtitle = AppCompatTextView(context)
        header.addView(image)
        // Width 0 with weight 1 lets the name take the space left after the icon and the count,
        // which pushes the count to the right edge.
        header.addView(label, LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        header.addView(subtitle)
        root.addView(header, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val footer = RelativeLayout(context)
        // Only the header is visible; the empty View and the footer just fill the binding's other
        // slots.
        return FileItemViewHolder(this, DualRootBinding(root, View(context), image, header, footer, label, subtitle))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is FileItemViewHolder && item is FileTreeItem) {
            holder.binding.label.text = item.name
            // Closed folders hold their files; an open folder's files follow it in the list.
            var count = item.children.size
            // Example: a header at position 2 with no children, followed by three FileData rows
            // and a header at 6, counts positions 3 to 5 and shows 3. The scan stops at the next
            // header or at the end of the list.
            if (count == 0) {
                var i = position + 1
                while (i < items.size && items[i] !is FileTreeItem) { count++; i++ }
            }
            holder.binding.subtitle.text = count.toString()
        } else if (holder is MediaFileAllViewHolder && item is FileData) {
            val b = holder.binding
            // An empty stored name falls back to the last segment of the path.
            b.tvTitle.text = item.fileName.ifEmpty { File(item.path).name }
            b.tvSize.text = Formatter.formatFileSize(activity, item.size)
            b.tvDuring.visibility = if (item.duration > 0) View.VISIBLE else View.GONE
            // duration is in milliseconds and formatElapsedTime takes seconds, so 95000 shows as
            // 1:35.
            b.tvDuring.text = DateUtils.formatElapsedTime(item.duration / 1000)
            // Glide loads a frame from the video path into the thumbnail and shows the default
            // picture until it arrives; loading into a reused row replaces that row's earlier
            // request.
            Glide.with(b.ivIcon).load(item.path).placeholder(R.drawable.default_movie).centerCrop().into(b.ivIcon)
        }
    }
}

/*
 * Grid adapter for the player tab. onCreateViewHolder inflates item_video_grid, checks that each
 * required child view exists and wraps them in a PlayerItemBinding held by a PlayerItemViewHolder.
 * onBindViewHolder reads a PlaybackSettings entry from items, picks its thumbnail from either the
 * m3u8 playlist entry or the stored file path, fills in size, percent and progress, and shows the
 * progress row only for video or audio files. Every entry in items must be a PlaybackSettings,
 * since binding casts it without checking.
 */
package app.download.callbacks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.bookmark.PlaybackSettings
import app.browser.UrlUtils
import app.json.JsonUtils
import app.ui.binding.PlayerItemBinding
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.file.BrowserLauncher
import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment
import file.types.AudioFileTypes
import file.types.FileKind
import util.formatSize
import views.BindingViews
import java.io.File

/**
 * The fragment is read only for tabWidthPx while loading playlist thumbnails.
 */
class PlayerVideoAdapter(val fragment: PlayerTabFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var filter: String = ""
    /**
     * getItemCount reports this list's size directly, so the adapter must be notified after the
     * list is changed.
     */
    val items = ArrayList<Any?>()

    /**
     * The view is inflated without attaching it (false), so the RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_video_grid, viewGroup, false)
        // Every view of the layout must be present; otherwise the first missing id is reported
        var id = R.id.iv_checked
        if ((BindingViews.findChildView(id, inflate) as AppCompatImageView?) != null) {
            id = R.id.iv_icon
            val ivIcon = BindingViews.findChildView(id, inflate) as ShapeableImageView?
            if (ivIcon != null) {
                id = R.id.iv_more
                val ivMore = BindingViews.findChildView(id, inflate) as AppCompatImageView?
                if (ivMore != null) {
                    id = R.id.ll_opt
                    if ((BindingViews.findChildView(id, inflate) as LinearLayoutCompat?) != null) {
                        id = R.id.ll_prg
                        val llPrg = BindingViews.findChildView(id, inflate) as LinearLayout?
                        if (llPrg != null) {
                            id = R.id.prg
                            val prg = BindingViews.findChildView(id, inflate) as ProgressBar?
                            if (prg != null) {
                                // The root must be a ConstraintLayout; otherwise the cast throws
                                // ClassCastException before the remaining ids are checked.
                                val root = inflate as ConstraintLayout
                                id = R.id.tv_divider
                                val tvDivider = BindingViews.findChildView(id, inflate) as AppCompatTextView?
                                if (tvDivider != null) {
                                    id = R.id.tv_during
                                    val tvDuring = BindingViews.findChildView(id, inflate) as AppCompatTextView?
                                    if (tvDuring != null) {
                                        id = R.id.tv_percent
                                        val tvPercent = BindingViews.findChildView(id, inflate) as TextView?
                                        if (tvPercent != null) {
                                            id = R.id.tv_size
                                            val tvSize = BindingViews.findChildView(id, inflate) as AppCompatTextView?
                                            if (tvSize != null) {
                                                id = R.id.tv_title
                                                val tvTitle = BindingViews.findChildView(id, inflate) as AppCompatTextView?
                                                if (tvTitle != null) {
                                                    // The root is passed in two slots, while the
                                                    // iv_checked and ll_opt lookups only confirm that
                                                    // those views exist and are not kept.
                                                    val bind = PlayerItemBinding(
                                                        root, ivIcon, ivMore, llPrg, prg, root,
                                                        tvDivider, tvDuring, tvPercent, tvSize, tvTitle
                                                    )
                                                    return PlayerItemViewHolder(this, bind)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the id held in id into
        // a readable resource name for the message.
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Throws ClassCastException if the entry is null or not a PlaybackSettings; the holder
        // cast assumes onCreateViewHolder built it.
        val playbackSettings = items[position] as PlaybackSettings
        val binding = (holder as PlayerItemViewHolder).binding

        // Playlist downloads take their thumbnail and size from the playlist entry, while plain
        // files use the record's own fields.
        val m3u8Item = playbackSettings.m3u8Item
        if (m3u8Item != null) {
            // A null or empty thumb falls back to the fixed m3u8 extension icon instead of loading
            // an image.
            if (m3u8Item.thumb.isNullOrEmpty()) {
                binding.ivIcon.setImageResource(BrowserLauncher.iconForExtension("m3u8"))
            } else {
                Glide.with(binding.ivIcon).load(m3u8Item.thumb).q(fragment.tabWidthPx).s(R.drawable.default_movie2).c()
                    .into(binding.ivIcon)
            }
            // A null fileSize on the playlist entry is shown as 0.
            binding.tvSize.text = com.facebook.applinks.b_2.j(playbackSettings.m3u8Item?.fileSize ?: 0L)
        } else {
            // Here summary holds the file extension, so audio types get a fixed music icon instead
            // of Glide loading the path in subtitle.
            if (AudioFileTypes.audioExtensions.contains(playbackSettings.summary)) {
                binding.ivIcon.setImageResource(R.drawable.music_no)
            } else {
                Glide.with(binding.ivIcon).load(playbackSettings.subtitle).s(R.drawable.default_movie2).c()
                    .into(binding.ivIcon)
            }
            binding.tvSize.text = com.facebook.applinks.b_2.j(playbackSettings.totalSize)
        }

        // Both sizes must be positive, because a zero total would divide by zero. For example,
        // current 250 and total 1000 give 0.25 × 100 = 25, shown as "25%"; float division stops
        // the ratio from truncating to 0 before scaling.
        if (playbackSettings.currentSize > 0 && playbackSettings.totalSize > 0) {
            val progress = ((playbackSettings.currentSize.toFloat() / playbackSettings.totalSize) * 100).toInt()
            binding.prg.progress = progress
            binding.tvPercent.text = "$progress" + "%"
        } else {
            binding.prg.progress = 0
            binding.tvPercent.text = "0%"
        }

        // subtitle is taken as the file path; isDirectory returns false when the file does not
        // exist.
        val file = File(playbackSettings.subtitle)
        val fileKind = com.google.gson.internal.e_2.j(UrlUtils.getFileExtension(file.name), file.isDirectory)
        // Only video and audio files show the progress row
        if (fileKind == FileKind.VIDEO || fileKind == FileKind.AUDIO) {
            binding.llPrg.visibility = View.VISIBLE
            binding.tvDivider.visibility = View.VISIBLE
            binding.tvDuring.visibility = View.VISIBLE
        } else {
            binding.llPrg.visibility = View.GONE
            binding.tvDivider.visibility = View.GONE
            binding.tvDuring.visibility = View.GONE
        }

        // The duration text is set even when its row is hidden, so a recycled holder never keeps
        // the previous item's value.
        binding.tvDuring.text = JsonUtils.formatDuration(playbackSettings.fileSize)
        binding.tvTitle.text = playbackSettings.title
    }

    override fun getItemCount(): Int = items.size

}


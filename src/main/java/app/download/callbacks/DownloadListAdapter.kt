/*
 * Renders a list of StatusCoded entries in a RecyclerView for DownloadTabFragment. Each entry's
 * count picks the layout, and download rows are filled from PlaybackSettings fields. The fragment
 * supplies the search text used to highlight titles and toolbarHeight, which is used as the
 * thumbnail override size. Download rows follow one of two paths: entries with an m3u8Item use its
 * thumbnail and a switch on the status code, while the rest pick an icon from the extension in
 * summary and judge completion from progress and byte counts. Binds set visibility and text color
 * explicitly because ViewHolders are recycled, and selectionMode swaps the option buttons for a
 * check mark.
 */
package app.download.callbacks

import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bookmark.PlaybackSettings
import app.bookmark.StatusCoded
import app.browser.ImageStorage
import app.detect.dialog.ImageLoadListener
import app.ui.binding.ItemDownloadBinding
import app.ui.binding.EmptyStateBinding as ItemDownloadHeadBinding
import com.bumptech.glide.Glide
import com.facebook.applinks.b_2
import com.google.android.gms.internal.ads.a_2
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.file.BrowserLauncher
import com.video.player.easy.downloader.ui.main.tabs.DownloadTabFragment
import file.types.ImageFileTypes
import file.types.VideoFileTypes
import o2.JsonUtils
import java.io.File
import java.util.Locale

/**
 * Keeps only a reference to the fragment and reads searchText and toolbarHeight from it on each
 * bind, so changes there show only in rows bound afterwards.
 */
class DownloadListAdapter(val fragment: DownloadTabFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every adapter callback reads this list directly, so whoever changes it must then call a
     * RecyclerView notify method, or positions and counts fall out of step.
     */
    val items = ArrayList<StatusCoded>()
    /**
     * Read on each bind of a download row; flipping it redraws nothing by itself, so rows already
     * on screen keep their old look until they are rebound.
     */
    var selectionMode = false
    val isSelectionMode: Boolean get() = selectionMode

    override fun getItemCount() = items.size

    /**
     * The entry's count doubles as the view type: 0 gets the header layout in onCreateViewHolder,
     * any other value gets the download row layout, and onBindViewHolder fills only count 1.
     */
    override fun getItemViewType(position: Int) = items[position].count

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (item.count) {
            0 -> {
                holder as BindingViewHolder
                a_2.l(item)
                throw NullPointerException()
            }
            1 -> {
                (holder as DownloadViewHolder).binding.apply {
                    val mi = item as PlaybackSettings
                    // Hides the divider only above the first row, and sets it on every bind so
                    // that a reused row at a later position shows it again.
                    vDivide.visibility = if (position == 0) GONE else VISIBLE
                    val m3u8Item = mi.m3u8Item
                    // Search mode is on whenever searchText is non-empty, and the first
                    // case-sensitive match in the title is colored c5; for title "my clip" and
                    // search "clip", indexOf gives 3, so characters 3 to 7 are colored.
                    val isSearch = fragment.searchText.isNotEmpty()
                    if (isSearch) {
                        val title = SpannableString(mi.title)
                        val start = mi.title.indexOf(fragment.searchText)
                        title.setSpan(
                            ForegroundColorSpan(
                                tvTitle.context.getColor(R.color.c5)
                            ), start, start + fragment.searchText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        tvTitle.text = title
                    } else tvTitle.text = mi.title

                    // Entries with an m3u8Item take this path: progress comes from mi.progress,
                    // the thumbnail from the m3u8Item, and the row state from a switch on
                    // mi.status.
                    if (m3u8Item != null) {
                        prgDownload.setProgress(mi.progress)
                        tvProgress.text = "${mi.progress}%"
                        val thumb = m3u8Item.thumb
                        when {
                            // A null or empty thumb falls back to the icon for the m3u8 extension
                            // instead of a Glide load.
                            thumb.isNullOrEmpty() -> ivIcon.setImageResource(BrowserLauncher.iconForExtension("m3u8"))
                            else -> {
                                Glide.with(ivIcon).load(thumb)
                                    .override(fragment.toolbarHeight).placeholder(R.drawable.default_movie)
                                    .centerCrop().into(ivIcon)
                            }
                        }
                        val fileSize = mi.fileSize
                        // Only a positive fileSize is shown, formatted through
                        // JsonUtils.formatDuration; zero or a negative value hides tvDuring so a
                        // recycled row does not keep an old value.
                        if (fileSize > 0L) {
                            tvDuring.visibility = VISIBLE
                            tvDuring.text = JsonUtils.formatDuration(mi.fileSize)
                        } else tvDuring.visibility = GONE
                        tvSize.visibility = VISIBLE
                        prgLoading.visibility = GONE
                        // The color and the spinner above go back to their defaults because a
                        // recycled row may still carry the t7 color or a visible spinner from an
                        // earlier bind; only the cases below that need them change them again.
                        var colorDefault =
                            holder.itemView.context.resources.getColor(R.color.t3)
                        tvState.setTextColor(colorDefault)
                        when (mi.status) {
                            // Status 3 and 9 show the play button with the download icon and the
                            // stored progress, hide the size, and differ only in the state text: 9
                            // gives FD_doc_down_fail and 3 gives FD_doc_paused.
                            3, 9 -> {
                                flPlay.visibility = VISIBLE
                                ivDelete.visibility = VISIBLE
                                tvProgress.visibility = VISIBLE
                                prgDownload.visibility = VISIBLE
                                tvState.visibility = VISIBLE
                                tvSize.visibility = GONE
                                ivPlay.setImageResource(R.drawable.ic_notice_download)
                                tvState.text = holder.itemView.context.getString(
                                    if (mi.status == 9) R.string.FD_doc_down_fail else R.string.FD_doc_paused
                                )
                            }
                            // Status 0 and 4 hide progress and controls, and the outcome then
                            // depends on whether a file exists at mi.subtitle.
                            0, 4 -> {
                                flPlay.visibility = GONE
                                ivDelete.visibility = GONE
                                tvProgress.visibility = GONE
                                prgDownload.visibility = GONE
                                tvState.visibility = GONE
                                tvSize.visibility = VISIBLE
                                // With the file present, status 0 shows the pending text and the
                                // spinner, and status 4 shows b_2.j of the m3u8Item fileSize, with
                                // null taken as 0; both show the delete button.
                                if (File(mi.subtitle).exists()) {
                                    if (mi.status == 0) {
                                        tvSize.setText(R.string.FD_doc_pending)
                                        prgLoading.visibility = VISIBLE
                                    } else tvSize.text = "${b_2.j(m3u8Item.fileSize ?: 0L)}"
                                    ivDelete.visibility = VISIBLE
                                } else if (mi.status == 0) {
                                    tvSize.setText(R.string.FD_doc_pending)
                                    ivDelete.visibility = VISIBLE
                                    prgLoading.visibility = VISIBLE
                                } else {
                                    tvSize.visibility = GONE
                                    tvState.visibility = VISIBLE
                                    tvState.setText(R.string.FD_toasts_WJ_deleted)
                                    colorDefault = holder.itemView.context.resources
                                        .getColor(R.color.t7)
                                    tvState.setTextColor(colorDefault)
                                }
                            }
                            // Status 10 differs from the default case only in hiding the play
                            // button and showing the loading spinner; both show b_2.j of
                            // mi.downloaded and the upper-cased label.
                            10 -> {
                                flPlay.visibility = GONE
                                prgLoading.visibility = VISIBLE
                                ivDelete.visibility = VISIBLE
                                tvProgress.visibility = VISIBLE
                                prgDownload.visibility = VISIBLE
                                tvState.visibility = VISIBLE
                                tvSize.visibility = VISIBLE
                                tvSize.text = "${b_2.j(mi.downloaded)}"
                                ivPlay.setImageResource(R.drawable.suspend)
                                tvState.text = mi.label.uppercase(Locale.getDefault())
                            }
                            else -> {
                                flPlay.visibility = VISIBLE
                                ivDelete.visibility = VISIBLE
                                tvProgress.visibility = VISIBLE
                                prgDownload.visibility = VISIBLE
                                tvState.visibility = VISIBLE
                                tvSize.visibility = VISIBLE
                                tvSize.text = "${b_2.j(mi.downloaded)}"
                                ivPlay.setImageResource(R.drawable.suspend)
                                tvState.text = mi.label.uppercase(Locale.getDefault())
                            }
                        }
                    } else {
                        // Without an m3u8Item, the extension in mi.summary picks the icon: image
                        // and video types load a picture with Glide, and anything else uses the
                        // icon for that extension.
                        if (ImageFileTypes.extensions().contains(mi.summary)) {
                            // Status 4 loads the picture from mi.subtitle, the same path later
                            // checked with File.exists; other statuses load mi.headline for
                            // images.
                            if (mi.status == 4) Glide.with(ivIcon).load(mi.subtitle)
                                .placeholder(R.drawable.default_movie).centerCrop().into(ivIcon)
                            else Glide.with(ivIcon).load(mi.headline)
                                .override(fragment.toolbarHeight).placeholder(R.drawable.default_movie)
                                .centerCrop().into(ivIcon)
                        } else if (VideoFileTypes.extensions().contains(mi.summary)) {
                            if (mi.status == 4) Glide.with(ivIcon).load(mi.subtitle)
                                .placeholder(R.drawable.default_movie).centerCrop().into(ivIcon)
                            else {
                                val url = ImageStorage.uriByUrl[mi.headline]
                                if (url != null) {
                                    if (url.startsWith("file:///")) Glide.with(ivIcon)
                                        .load(Uri.parse(url))
                                        .override(fragment.toolbarHeight, fragment.toolbarHeight).centerCrop()
                                        .placeholder(R.drawable.default_movie)
                                        .addListener(ImageLoadListener(0)).into(ivIcon)
                                    else Glide.with(ivIcon).load(url)
                                        .override(fragment.toolbarHeight, fragment.toolbarHeight).centerCrop()
                                        .placeholder(R.drawable.default_movie).into(ivIcon)
                                } else ivIcon.setImageResource(R.drawable.default_movie)
                            }
                        } else ivIcon.setImageResource(BrowserLauncher.iconForExtension(mi.summary))
                        // Reset to t3 for the same recycling reason as in the m3u8 path; only the
                        // deleted case below switches to t7.
                        var colorDefault =
                            holder.itemView.context.resources.getColor(R.color.t3)
                        tvState.setTextColor(colorDefault)
                        val fileSize = mi.fileSize
                        if (fileSize > 0L) {
                            tvDuring.visibility = VISIBLE
                            tvDuring.text = JsonUtils.formatDuration(mi.fileSize)
                        } else tvDuring.visibility = GONE
                        // A row counts as finished when progress is 100 or the byte counts match,
                        // so total 0 with downloaded 0 also counts as finished even at progress 0.
                        if (mi.progress == 100 || mi.total == mi.downloaded) {
                            flPlay.visibility = GONE
                            prgLoading.visibility = GONE
                            ivDelete.visibility = GONE
                            tvState.visibility = GONE
                            tvProgress.visibility = GONE
                            prgDownload.visibility = GONE
                            tvSize.visibility = VISIBLE
                            // A finished row with its file present shows b_2.j of the total; a
                            // missing file shows the pending text for status 0 and the deleted
                            // text in t7 for any other status.
                            if (File(mi.subtitle).exists()) tvSize.text =
                                b_2.j(mi.total) else {
                                tvSize.visibility = GONE
                                tvState.visibility = VISIBLE
                                if (mi.status == 0) {
                                    tvState.setText(R.string.FD_doc_pending)
                                } else {
                                    tvState.setText(R.string.FD_toasts_WJ_deleted)
                                    colorDefault = holder.itemView.context.resources
                                        .getColor(R.color.t7)
                                    tvState.setTextColor(colorDefault)
                                }
                            }
                        } else {
                            tvProgress.visibility = VISIBLE
                            flPlay.visibility = VISIBLE
                            ivDelete.visibility = VISIBLE
                            prgDownload.visibility = VISIBLE
                            tvState.visibility = VISIBLE
                            tvSize.visibility = VISIBLE
                            prgLoading.visibility = GONE
                            // Unfinished rows show both counts as downloaded/total, each passed
                            // through b_2.j.
                            tvSize.text = "${b_2.j(mi.downloaded)}/${b_2.j(mi.total)}"
                            // Same paused and failed handling as status 3 and 9 in the m3u8 path.
                            if (mi.status == 3 || mi.status == 9) {
                                ivPlay.setImageResource(R.drawable.ic_notice_download)
                                tvState.text = holder.itemView.context.getString(
                                    if (mi.status == 9) R.string.FD_doc_down_fail else R.string.FD_doc_paused
                                )
                            } else {
                                ivPlay.setImageResource(R.drawable.suspend)
                                // Status 0 swaps the play button for the spinner and shows the
                                // pending text; every other status shows the upper-cased label
                                // with the play button.
                                if (mi.status == 0) {
                                    prgLoading.visibility = VISIBLE
                                    flPlay.visibility = GONE
                                    tvState.text = holder.itemView.context.getString(R.string.FD_doc_pending)
                                } else {
                                    prgLoading.visibility = GONE
                                    flPlay.visibility = VISIBLE
                                    tvState.text = mi.label.uppercase(Locale.getDefault())
                                }
                            }
                            tvProgress.text = "${mi.progress}%"
                            prgDownload.setProgress(mi.progress)
                        }
                    }
                    // Both branches set both views because recycled rows keep whatever the last
                    // bind left. In selection mode the option buttons give way to a check mark
                    // that shows mi.isSelected.
                    if (selectionMode) {
                        llOpt.visibility = GONE
                        ivChecked.visibility = VISIBLE
                        ivChecked.isSelected = mi.isSelected
                    } else {
                        ivChecked.visibility = GONE
                        llOpt.visibility = VISIBLE
                    }
                }
            }
        }
    }

    /**
     * viewType is the count from getItemViewType: 0 inflates EmptyStateBinding in a
     * BindingViewHolder, and every other value inflates ItemDownloadBinding in a
     * DownloadViewHolder that also receives this adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val binding = ItemDownloadHeadBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BindingViewHolder(binding)
        }
        val binding = ItemDownloadBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DownloadViewHolder(this, binding)
    }
}

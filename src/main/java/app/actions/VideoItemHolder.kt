/*
 * Binds one DownloadItem row of VideoListAdapter, showing a label, an optional size, a pro badge
 * and the selected look, and wires a debounced click of kind 0 that updates the adapter's
 * selection. When url is null, the label and size views keep whatever an earlier bind set.
 */
package app.actions

import android.view.View
import app.browser.UrlUtils
import app.media.parse2.DownloadItem
import app.ui.binding.VideoResolutionItemBinding
import app.ui.list.BaseViewHolder
import kotlin.jvm.internal.Ref

class VideoItemHolder(
    val adapter: VideoListAdapter,
    binding: VideoResolutionItemBinding
) : BaseViewHolder(binding) {

    override fun bind(item: Any) {
        val downloadItem = item as DownloadItem
        val itemBinding = binding as VideoResolutionItemBinding
        val url = downloadItem.url
        if (url != null) {
            // With qualityIndex 0 the label is the decoded file name up to its first dot, so
            // clip.part.mp4 shows clip; otherwise it reads like 720P.
            if (downloadItem.qualityIndex == 0) {
                if (url.length > 0) {
                    val name = UrlUtils.getDecodedFileName(url)
                    if (name.length > 0) {
                        val dotIndex = name.indexOf(".")
                        if (dotIndex == -1) {
                            itemBinding.tvResolution.text = name
                        } else {
                            itemBinding.tvResolution.text = name.substring(0, dotIndex)
                        }
                    }
                }
            } else {
                itemBinding.tvResolution.text = "${downloadItem.qualityIndex}P"
            }
            // A zero contentLength hides the size view.
            if (downloadItem.contentLength == 0L) {
                itemBinding.tvLength.visibility = View.GONE
            } else {
                itemBinding.tvLength.visibility = View.VISIBLE
                val formatted = com.facebook.applinks.b_2.j(downloadItem.contentLength)
                itemBinding.tvLength.text = formatted
            }
        }
        itemBinding.tvType.visibility = View.GONE
        // The pro badge shows only on row 0 while proEnabled is false.
        val isPro = adapter.proEnabled || bindingAdapterPosition != 0
        itemBinding.tvPro.visibility = if (isPro) View.GONE else View.VISIBLE
        // Equality with the adapter's selectedItem drives the selected state of all four views.
        val isSelected = downloadItem == adapter.selectedItem
        itemBinding.llBg.isSelected = isSelected
        itemBinding.tvResolution.isSelected = isSelected
        itemBinding.tvLength.isSelected = isSelected
        itemBinding.tvType.isSelected = isSelected
    }

    init {
        // Each holder gets its own LongRef, so debouncing is per row; adapter.host is the
        // FileDownloadDialog that kind 0 casts context to.
        itemView.setOnClickListener(
            DebouncedClickListener(
                Ref.LongRef(),
                this,
                adapter,
                adapter.host,
                0
            )
        )
    }
}

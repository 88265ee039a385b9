/*
 * Shows one quality option in a list. The init block sets the click listener and the
 * selector-based text colours once per holder. bind fills in the resolution label, the size and
 * the selected state for each item.
 */
package app.actions

import android.view.View
import app.ads2.ButtonClickListener
import app.ui.binding.VideoResolutionItemBinding
import app.media.parse2.DownloadItem
import app.ui.list.BaseViewHolder
import com.video.player.easy.downloader.R
import kotlin.jvm.internal.Ref

class ResolutionViewHolder(
    val adapter: ItemListAdapter,
    binding: VideoResolutionItemBinding
) : BaseViewHolder(binding) {

    init {
        val ctx = itemView.context
        itemView.setOnClickListener(ButtonClickListener(Ref.LongRef(), this, 2))

        (binding as VideoResolutionItemBinding).tvResolution.setTextColor(ctx.getColorStateList(R.color.slt_txt_t4_to_c5))
        binding.tvType.setTextColor(ctx.getColorStateList(R.color.slt_txt_t5_to_c5))
        binding.tvLength.setTextColor(ctx.getColorStateList(R.color.slt_txt_t5_to_c5))
    }

    override fun bind(data: Any) {
        val item = data as DownloadItem
        val bn = binding as VideoResolutionItemBinding

        // For example, a qualityIndex of 720 is shown as "720P".
        bn.tvResolution.text = "${item.qualityIndex}P"

        val length = item.contentLength
        // A content length of 0 is treated as unknown, so the size view is hidden.
        if (length == 0L) {
            bn.tvLength.visibility = View.GONE
        } else {
            bn.tvLength.visibility = View.VISIBLE
            bn.tvLength.text = formatFileSize(length)
        }

        bn.tvType.visibility = View.GONE

        // Selection is compared by reference with the adapter's presenter, so an equal but
        // distinct item is not highlighted. The selected flags drive the colour state lists set in
        // init.
        val isSelected = item === adapter.presenter
        bn.llBg.isSelected = isSelected
        bn.tvResolution.isSelected = isSelected
        bn.tvLength.isSelected = isSelected
        bn.tvType.isSelected = isSelected
    }
}

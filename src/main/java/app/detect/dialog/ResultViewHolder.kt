/*
 * Binds one DownloadItem row of the resolution list. The label comes from the quality or the url's
 * file name, the size text from contentLength, and the row's selected state from equality with the
 * adapter's selected item. Clicks go to a DebouncedClickListener built with kind 1, this holder,
 * the adapter and its dialog.
 */
package app.detect.dialog

import android.view.View
import app.browser.UrlUtils
import app.actions.DebouncedClickListener
import app.media.parse2.DownloadItem
import app.ui.binding.VideoResolutionItemBinding
import app.ui.list.BaseViewHolder
import kotlin.jvm.internal.Ref

class ResultViewHolder(
    private val owner: ResolutionAdapter,
    binding: VideoResolutionItemBinding
) : BaseViewHolder(binding) {

    init {
        // Each holder gets its own LongRef, so debounce timing is not shared across rows.
        itemView.setOnClickListener(
            DebouncedClickListener(
                Ref.LongRef(),
                this,
                owner,
                owner.fragment,
                1
            )
        )
    }

    override fun bind(o: Any) {
        val item = o as DownloadItem
        val url = item.url
        val vb = binding as VideoResolutionItemBinding
        if (url != null) {
            // A qualityIndex of 0 labels the row with the decoded file name up to its first dot:
            // "clip.mp4" gives "clip", "a.b.mp4" gives "a", and a name without a dot is used
            // whole. Any other value gives a label such as "720P".
            if (item.qualityIndex == 0) {
                if (url.isNotEmpty()) {
                    UrlUtils.getDecodedFileName(url).let { name ->
                        if (name.isNotEmpty()) {
                            name.indexOf(".").let { dotIndex ->
                                if (dotIndex == -1)
                                    vb.tvResolution.text = name
                                else
                                    vb.tvResolution.text = name.substring(0, dotIndex)
                            }
                        }
                    }
                }
            } else {
                vb.tvResolution.text = "${item.qualityIndex}P"
            }

            // A zero contentLength hides the size; otherwise the view shows the text that b_2.j
            // returns for it.
            if (item.contentLength == 0L) {
                vb.tvLength.visibility = View.GONE
            } else {
                vb.tvLength.visibility = View.VISIBLE
                com.facebook.applinks.b_2.j(item.contentLength).also { size -> vb.tvLength.text = size }
            }
        }
        // The type and pro labels are always hidden, though tvType still receives the selected
        // state below.
        vb.tvType.visibility = View.GONE
        vb.tvPro.visibility = View.GONE

        val isSelected = item == owner.selected
        vb.llBg.isSelected = isSelected
        vb.tvResolution.isSelected = isSelected
        vb.tvLength.isSelected = isSelected
        vb.tvType.isSelected = isSelected
    }
}

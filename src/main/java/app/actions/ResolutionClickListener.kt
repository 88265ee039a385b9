package app.actions

import android.view.View
import app.detect.dialog.VideoItemViewHolder
import app.detect.dialog.VideoListAdapter
import app.media.parse2.DownloadItem
import app.ui.binding.ItemVideoListBinding
import kotlin.jvm.internal.Ref

/** A tap on a detected video's resolution label opens or closes its grid of variants; taps within 500 ms are dropped. */
class ResolutionClickListener(
    private val lastClick: Ref.LongRef,
    private val adapter: VideoListAdapter,
    private val holder: VideoItemViewHolder,
    private val binding: ItemVideoListBinding,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        val diff = now - lastClick.element
        lastClick.element = now
        if (diff < 500) return
        val position = holder.bindingAdapterPosition
        val item = adapter.getCurrentList().getOrNull(position) as? DownloadItem ?: return
        item.expanded = !item.expanded
        adapter.notifyItemChanged(position)
    }
}

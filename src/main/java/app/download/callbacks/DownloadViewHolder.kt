/*
 * When a row's view holder is created, it binds one DownloadItemClickListener per control, each
 * with a fresh LongRef, so each control debounces on its own: type 0 for the row background, 1 for
 * the delete icon, 2 for the play control. The listeners read the holder's position at tap time,
 * so one holder serves any row it is rebound to.
 */
package app.download.callbacks

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemDownloadBinding as DownloadItemBinding
import kotlin.jvm.internal.Ref

class DownloadViewHolder(
    private val adapter: DownloadListAdapter,
    val binding: DownloadItemBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.llBg.setOnClickListener(
            DownloadItemClickListener(
                Ref.LongRef(),
                adapter,
                this@DownloadViewHolder,
                adapter.fragment,
                0
            )
        )
        binding.ivDelete.setOnClickListener(
            DownloadItemClickListener(
                Ref.LongRef(),
                adapter,
                this@DownloadViewHolder,
                adapter.fragment,
                1
            )
        )
        binding.flPlay.setOnClickListener(
            DownloadItemClickListener(
                Ref.LongRef(),
                adapter,
                this@DownloadViewHolder,
                adapter.fragment,
                2
            )
        )
    }
}

/*
 * Row holder for the file picker on the private-files add screen. It restyles the shared video
 * item layout for the dark private theme, shows the check mark and hides the more button.
 */
package com.video.player.easy.downloader.ui.file

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.video.player.easy.downloader.R
import app.actions.DebouncedClickListener as PrivateFileClickListener
import app.ui.binding.VideoFileItemBinding
import kotlin.jvm.internal.Ref

class PrivateFileAddViewHolder(
    val adapter: PrivateFileAddAdapter,
    val binding: VideoFileItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.ivChecked.visibility = View.VISIBLE
        binding.ivMore.visibility = View.GONE
        binding.tvSize.setTextColor(adapter.activity.getColor(R.color.private_t3))
        binding.tvTitle.setTextColor(adapter.activity.getColor(R.color.private_t1))
        binding.ivChecked.setImageResource(R.drawable.selector_rec_cb_dark)
        binding.root.setBackgroundResource(R.drawable.bg_ripple_rect_dark)
        val activity = adapter.activity
        // Each holder gets its own Ref.LongRef, so the time it records is not shared between rows.
        binding.root.setOnClickListener(
            PrivateFileClickListener(
                Ref.LongRef(),
                this,
                adapter,
                activity,
                5
            )
        )
    }
}

/*
 * Prepares a file row for a dark-themed picker. It shows the check mark, hides the more button,
 * applies dark text colours and backgrounds, and attaches a click listener that knows this holder
 * and its adapter.
 */
package com.video.player.easy.downloader.ui.file

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.actions.DebouncedClickListener as ViewClickListener
import app.ui.binding.VideoFileItemBinding
import com.video.player.easy.downloader.R

class PrivateFileViewHolder(private val adapter: PrivateFileAddAdapter, val binding: VideoFileItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        val co = binding.ivChecked
        co.visibility = View.VISIBLE
        binding.ivMore.visibility = View.GONE
        binding.tvSize.setTextColor(adapter.activity.getColor(R.color.private_t3))
        binding.tvTitle.setTextColor(adapter.activity.getColor(R.color.private_t1))
        co.setImageResource(R.drawable.selector_rec_cb_dark)
        binding.root.setBackgroundResource(R.drawable.bg_ripple_rect_dark)
        // clickState gives each holder its own long value, shared only with its click listener.
        val clickState = kotlin.jvm.internal.Ref.LongRef()
        binding.root.setOnClickListener(ViewClickListener(clickState,this,adapter,adapter.activity,6))
    }
}

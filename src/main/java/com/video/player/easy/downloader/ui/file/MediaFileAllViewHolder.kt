/*
 * Sets up a video row with its check mark hidden, wiring both the more button and the whole row to
 * MediaFileItemClickListener; each listener gets its own fresh LongRef and the arguments in a
 * different order.
 */
package com.video.player.easy.downloader.ui.file

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.VideoFileItemBinding
import kotlin.jvm.internal.Ref

class MediaFileAllViewHolder(
    val owner: MediaFileAdapter,
    val binding: VideoFileItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.ivChecked.visibility = View.GONE

        binding.ivMore.setOnClickListener(
            MediaFileItemClickListener(Ref.LongRef(), owner.activity, owner, this)
        )
        binding.root.setOnClickListener(
            MediaFileItemClickListener(Ref.LongRef(), owner, this, owner.activity)
        )
    }
}

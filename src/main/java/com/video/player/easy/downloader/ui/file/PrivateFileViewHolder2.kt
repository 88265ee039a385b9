/*
 * Styles a video row with the private-screen colours for title, size and more icon, then wires
 * both the more button and the whole row to PrivateFileItemClickListener, each with a fresh
 * LongRef.
 */
package com.video.player.easy.downloader.ui.file

import android.graphics.PorterDuff
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.VideoFileItemBinding
import com.video.player.easy.downloader.R
import kotlin.jvm.internal.Ref

class PrivateFileViewHolder2(
    val owner: PrivateFileAdapter,
    val binding: VideoFileItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        val color = owner.activity.getColor(R.color.private_t1)
        binding.tvTitle.setTextColor(color)
        val color2 = owner.activity.getColor(R.color.private_t3)
        binding.tvSize.setTextColor(color2)
        // SRC_IN keeps the icon's shape and replaces its colour with the tint.
        binding.ivMore.setColorFilter(
            owner.activity.getColor(R.color.private_i1_3),
            PorterDuff.Mode.SRC_IN
        )
        // The cast throws if the adapter's activity is not a PrivateFileActivity.
        binding.ivMore.setOnClickListener(
            PrivateFileItemClickListener(Ref.LongRef(), owner.activity as PrivateFileActivity, owner, this)
        )
        binding.root.setOnClickListener(
            PrivateFileItemClickListener(Ref.LongRef(), owner, this, owner.activity as PrivateFileActivity)
        )
    }
}

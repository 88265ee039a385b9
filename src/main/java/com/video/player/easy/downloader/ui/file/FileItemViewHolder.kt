/*
 * Row holder for a DualRootBinding layout. Each holder gives its header view a
 * DebouncedClickListener with its own click-time reference, the adapter, this holder and the value
 * 4.
 */
package com.video.player.easy.downloader.ui.file

import android.widget.RelativeLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DualRootBinding
import kotlin.jvm.internal.Ref
import app.ads2.DebouncedClickListener

class FileItemViewHolder(adapter: MediaFileAdapter,val binding: DualRootBinding) : RecyclerView.ViewHolder(binding.container as RelativeLayout) {

    init {
        val llBg = binding.headerView as LinearLayoutCompat
        val lastClickTime = Ref.LongRef()
        llBg.setOnClickListener(
            DebouncedClickListener(lastClickTime, adapter, this, 4)
        )
    }


}

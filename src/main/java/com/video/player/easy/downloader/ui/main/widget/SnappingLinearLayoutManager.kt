package com.video.player.easy.downloader.ui.main.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.SnappingScroller

/** A list whose smooth scroll brings the target item to the start edge (SnappingScroller). */
class SnappingLinearLayoutManager @JvmOverloads constructor(
    context: Context?,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /** Scroll speed of the smooth scroll, in milliseconds per inch. */
    var millisecondsPerInch = 100f

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = SnappingScroller(this, recyclerView.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}

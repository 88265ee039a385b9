/*
 * Smooth scroller that lines up the target item's start with the list's start on both axes. It
 * takes its direction and speed from the SnappingLinearLayoutManager.
 */
package app.ui.common

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import com.video.player.easy.downloader.ui.main.widget.SnappingLinearLayoutManager

class SnappingScroller(
    manager: SnappingLinearLayoutManager,
    context: Context?
) : LinearSmoothScroller(context) {

    val manager = manager

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        return manager.computeScrollVectorForPosition(targetPosition)
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Converts milliseconds per inch to milliseconds per pixel. For example, 100 ms per inch
        // at 400 dpi gives 0.25 ms per pixel, so a larger value scrolls more slowly.
        return manager.millisecondsPerInch / displayMetrics.densityDpi
    }
}

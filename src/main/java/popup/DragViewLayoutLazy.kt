/*
 * A function object that returns one of four values from layout on each invoke, chosen by which: 0
 * the ViewConfiguration, 1 the value of DragViewLayout.touchSlopThreshold, 2 the dragViewId view,
 * anything else the touchViewId view.
 */
package popup

import android.view.View
import android.view.ViewConfiguration
import com.video.player.easy.downloader.ui.widget.DragViewLayout

class DragViewLayoutLazy(
    private val layout: DragViewLayout,
    private val which: Int
) : () -> Any?
{
    override fun invoke(): Any?
    {
        when (which)
        {
            0 ->
            {
                return ViewConfiguration.get(this.layout.context)
            }
            1 ->
            {
                return DragViewLayout.touchSlopThreshold(this.layout)
            }
            2 ->
            {
                return this.layout.findViewById<View>(this.layout.dragViewId)
            }
            else ->
            {
                return this.layout.findViewById<View>(this.layout.touchViewId)
            }
        }
    }
}

/*
 * Reserves space below list rows and paints a divider into it, using the adapter's item count to
 * leave the final row bare.
 */
package app.ui.common

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A [height]-pixel line of [color] under every row but the last, inset by [left] and [right]. */
class MenuItemDecoration(
    private val height: Int,
    color: Int,
    private val left: Int,
    private val right: Int
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // With 5 items last is 4, so positions 0 to 3 get height pixels below them; position 4 and
        // NO_POSITION (-1) get none.
        outRect.set(0, 0, 0, if (position in 0 until last) height else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // An empty or missing adapter gives last -1, so every child is skipped.
            if (position < 0 || position >= last) continue
            // Drawing from the child's bottom fills the gap getItemOffsets reserved.
            val top = child.bottom.toFloat()
            c.drawRect((parent.paddingLeft + left).toFloat(), top,
                (parent.width - parent.paddingRight - right).toFloat(), top + height, paint)
        }
    }
}

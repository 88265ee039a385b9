/*
 * Draws the image clipped to the outline that RoundedOutlineProvider builds, then a stroke circle
 * on top when the border width is above zero. Width and color changes only update the paint and
 * redraw, and a size change refreshes the bounds before the outline.
 */
package app.navigation2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.outline.RoundedOutlineProvider

/** An image cut to a circle, with an optional border of setBorderW px in setBorderColor. */
open class BorderedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    /** The view's area, read by its outline. */
    val bounds = RectF()
    /**
     * A stroke paint draws only a ring, so the image inside stays visible.
     */
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    init {
        outlineProvider = RoundedOutlineProvider(this, 2)
        clipToOutline = true
    }

    fun setBorderW(width: Int) {
        borderPaint.strokeWidth = width.toFloat()
        invalidate()
    }

    fun setBorderColor(color: Int) {
        borderPaint.color = color
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
        // The bounds are set first so that the outline recomputed here reads the new size.
        invalidateOutline()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stroke = borderPaint.strokeWidth
        if (stroke > 0f) {
            // The radius is pulled in by half the stroke so the whole ring stays inside the clip.
            // For example, 100x80 with stroke 4 gives radius 38, outer edge 40.
            canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f - stroke / 2f, borderPaint)
        }
    }
}

/*
 * Draws an optionally tinted bitmap inline in text, placed around the middle of the font's ascent
 * and descent; measure reserves line height using the same offset that draw uses.
 */
package app.text3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import hosting.HostContext
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class BitmapSpan(
    context: HostContext, bitmap: Bitmap, private val width: Int, private val referenceSize: Int,
    right: Int, bottom: Int, tint: Int?, tintMode: PorterDuff.Mode,
) : BaseReplacementSpan() {

    private val anchor: Anchor = Anchor.BASELINE
    private val drawable: BitmapDrawable = BitmapDrawable(context.resources, bitmap)

    init {
        drawable.setBounds(0, 0, right, bottom)
        if (tint != null)
            drawable.colorFilter = PorterDuffColorFilter(tint, tintMode)
    }

    /**
     * Gives the y of the bitmap's bottom relative to the baseline: the text middle
     * (ascent+descent)/2, scaled by referenceSize/textSize when referenceSize is positive, plus
     * half the height. For example, ascent -20, descent 6 and height 16 give -7 + 8 = 1.
     */
    fun Int.verticalOffset(paint: Paint): Float =
        when {
            referenceSize > 0 -> {
                val factor = referenceSize / paint.textSize
                (paint.ascent() + paint.descent()) / 2.0f * factor - ((-this) / 2.0f)
            }
            else -> (paint.ascent() + paint.descent()) / 2.0f - ((-this) / 2.0f)
        }

    override fun measure(paint: Paint, text: CharSequence, fmi: Paint.FontMetricsInt?): Int {
        val w = drawable
        // Metrics change only when width is not positive; the returned advance is always the
        // drawable's right bound.
        if (fmi != null && width <= 0) {
            if (w.bounds.top != 0) throw AssertionError("expected:<${w.bounds.top}> but was:<0>")
            val drawableHeight = w.bounds.height()
            val offset = drawableHeight.verticalOffset(paint).roundToInt()
            val anchorOffset = when (anchor) {
                Anchor.BASELINE -> 0
                Anchor.BOTTOM -> fmi.bottom
            }
            // Continuing the example, the bitmap spans -15 to 1. Ascent and descent only grow to
            // cover it, and top and bottom keep their earlier distance from them.
            val newAscent = anchorOffset + offset - drawableHeight
            val newDescent = newAscent + drawableHeight
            val oldTop = fmi.top
            val oldAscent = fmi.ascent
            val ascentDescentDiff = fmi.bottom - fmi.descent
            fmi.ascent = min(newAscent, oldAscent)
            fmi.descent = max(newDescent, fmi.descent)
            fmi.top = fmi.ascent + (oldTop - oldAscent)
            fmi.bottom = fmi.descent + ascentDescentDiff
        }
        return w.bounds.right
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint,
    ) {
        canvas.save()
        val baseline = when (anchor) {
            Anchor.BASELINE -> y
            Anchor.BOTTOM -> bottom
        }
        val w = drawable
        val offset = w.bounds.height().verticalOffset(paint)
        // Puts the bitmap's bottom at baseline plus offset, matching the space reserved in
        // measure; restore undoes the shift.
        canvas.translate(x, baseline - w.bounds.bottom + offset)
        w.draw(canvas)
        canvas.restore()
    }

}

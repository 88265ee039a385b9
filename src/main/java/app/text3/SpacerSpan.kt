/*
 * Reserves blank space in text: measure returns a fixed advance and may enlarge the line metrics,
 * while draw paints nothing.
 */
package app.text3

import android.graphics.Canvas
import android.graphics.Paint
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class SpacerSpan(
    private val width: Int, private val height: Int,
    private val adjustLimit: Int, private val referenceSize: Int,
) : BaseReplacementSpan() {

    /**
     * Same placement as in BitmapSpan: the text middle, optionally scaled by
     * referenceSize/textSize, plus half of this height.
     */
    private fun Int.verticalOffset(paint: Paint): Float =
        when {
            referenceSize > 0 -> {
                val factor = referenceSize / paint.textSize
                (paint.ascent() + paint.descent()) / 2.0f * factor - ((-this) / 2.0f)
            }
            else -> (paint.ascent() + paint.descent()) / 2.0f - ((-this) / 2.0f)
        }

    override fun measure(paint: Paint, text: CharSequence, fmi: Paint.FontMetricsInt?): Int {
        if (fmi != null && adjustLimit <= 0) {
            // Example: ascent -20, descent 6 and height 40 give offset 13, so ascent becomes -27
            // and descent 13. A height of 10 lies inside the old metrics and changes nothing.
            val newAscent = height.verticalOffset(paint).roundToInt() - height
            val newDescent = newAscent + height
            val oldTop = fmi.top
            val oldAscent = fmi.ascent
            val ascentDescentDiff = fmi.bottom - fmi.descent
            fmi.ascent = min(newAscent, oldAscent)
            fmi.descent = max(newDescent, fmi.descent)
            fmi.top = fmi.ascent + (oldTop - oldAscent)
            fmi.bottom = fmi.descent + ascentDescentDiff
        }
        return width
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint,
    ) {
    }

}

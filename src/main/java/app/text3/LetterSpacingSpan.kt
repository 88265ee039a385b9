/*
 * Applies one fixed letter spacing to both the measuring and drawing paints, so measured widths
 * match the drawn text.
 */
package app.text3

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class LetterSpacingSpan(private val letterSpacing: Float) : MetricAffectingSpan() {

    final override fun updateDrawState(paint: TextPaint) {
        paint.letterSpacing = this.letterSpacing
    }

    final override fun updateMeasureState(paint: TextPaint) {
        paint.letterSpacing = this.letterSpacing
    }

}

/*
 * Sets one typeface on both the measuring and drawing paints, so text under this span is laid out
 * and drawn alike.
 */
package app.text3

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {

    final override fun updateDrawState(ds: TextPaint) {
        ds.typeface = this.typeface
    }

    final override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = this.typeface
    }

}

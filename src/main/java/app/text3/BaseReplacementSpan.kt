/*
 * Routes getSize to the subclass's measure.
 */
package app.text3

import android.graphics.Paint
import android.os.Build
import android.text.style.ReplacementSpan

abstract class BaseReplacementSpan : ReplacementSpan() {

    abstract fun measure(paint: Paint, text: CharSequence, fmi: Paint.FontMetricsInt?): Int

    final override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fmi: Paint.FontMetricsInt?): Int {
        // Below Android P, when the span starts at offset 0, the metrics are zeroed first, so
        // subclasses that merge with min and max grow from zero instead of prior values.
        if (fmi != null && start == 0 && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            fmi.top = 0
            fmi.ascent = 0
            fmi.bottom = 0
            fmi.descent = 0
            fmi.leading = 0
        }
        return measure(paint, text, fmi)
    }

}

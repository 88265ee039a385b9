/*
 * Computes line tops and bottoms in a Layout without the outer padding on the first and last lines
 * and without the extra spacing added between lines.
 */
package span

import android.text.Layout

abstract class LayoutMetrics {
    companion object {
        fun getAdjustedLineTop(layout: Layout, line: Int): Int {
            var top = layout.getLineTop(line)
            if (line == 0) top -= layout.topPadding
            return top
        }

        fun getAdjustedLineBottom(
            layout: Layout,
            line: Int,
        ): Int {
            val isLastLine = line == layout.lineCount - 1
            var spacingAdd = layout.spacingAdd
            val spacingMulti = layout.spacingMultiplier
            var adjusted = layout.getLineBottom(line)
            // With multiplier 1 the branch below gives lineHeight 0, so spacingAdd ends up as the
            // add itself, e.g. add 4 trims 4.
            if ((spacingAdd != 0F || spacingMulti != 1F) && !isLastLine) {
                // Multiplier 1.5, add 0, 30 px between line tops: height 30, newHeight 20,
                // spacingAdd 10, so the bottom moves up 10.
                val lineHeight: Float = if (spacingMulti != 1F) {
                    layout.getLineTop(line + 1).toFloat() - layout.getLineTop(line)
                        .toFloat()
                } else {
                    0F
                }
                val height: Float = lineHeight - spacingAdd
                val newHeight = height / spacingMulti
                spacingAdd = lineHeight - newHeight
                adjusted = (adjusted - spacingAdd).toInt()
            }
            if (line == layout.lineCount - 1) {
                return adjusted - layout.bottomPadding
            }
            return adjusted
        }
    }
}

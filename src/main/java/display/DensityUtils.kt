/*
 * Converts layout values from model enums into Android text view settings: alignment pairs to
 * gravity flags, size units to TypedValue units, and dp to rounded pixels.
 */
package display

import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import model.HorizontalAlignment
import model.SizeUnit
import model.VerticalAlignment
import kotlin.math.roundToInt

object DensityUtils {
    /**
     * Ors one horizontal and one vertical gravity; BASELINE falls back to TOP. For example, RIGHT
     * with CENTER gives RIGHT | CENTER_VERTICAL.
     */
    @JvmStatic
    fun alignmentToGravity(horizontal: HorizontalAlignment, vertical: VerticalAlignment): Int =
        when (horizontal) {
            HorizontalAlignment.LEFT -> Gravity.LEFT
            HorizontalAlignment.CENTER -> Gravity.CENTER_HORIZONTAL
            HorizontalAlignment.RIGHT -> Gravity.RIGHT
            HorizontalAlignment.START -> Gravity.START
            HorizontalAlignment.END -> Gravity.END
        } or when (vertical) {
            VerticalAlignment.TOP, VerticalAlignment.BASELINE -> Gravity.TOP
            VerticalAlignment.CENTER -> Gravity.CENTER_VERTICAL
            VerticalAlignment.BOTTOM -> Gravity.BOTTOM
        }

    private fun unit(unit: SizeUnit) = when (unit) {
        SizeUnit.DP -> TypedValue.COMPLEX_UNIT_DIP
        SizeUnit.SP -> TypedValue.COMPLEX_UNIT_SP
        SizeUnit.PX -> TypedValue.COMPLEX_UNIT_PX
    }

    @JvmStatic
    fun applyFontSize(view: TextView, size: Int, unit: SizeUnit) = view.setTextSize(unit(unit), size.toFloat())

    /** Sets the line height in [unit]; null leaves the font's own. */
    @JvmStatic
    fun applyLineHeight(view: TextView, lineHeight: Long?, unit: SizeUnit) {
        if (lineHeight == null) return
        val px = TypedValue.applyDimension(unit(unit), lineHeight.toFloat(), view.resources.displayMetrics)
        // Extra spacing is added to the font's own height (descent minus ascent), so subtracting
        // that height makes each line lineHeight tall; for example, 24 px wanted on a 19 px font
        // adds 5 px.
        view.setLineSpacing(px - view.paint.fontMetricsInt.let { it.descent - it.ascent }, 1f)
    }

    /**
     * Rounds to the nearest pixel; for example, 3 dp at density 1.5 is 4.5 px, which becomes 5.
     */
    @JvmStatic
    fun dpToPx(dp: Long, metrics: DisplayMetrics): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics).roundToInt()
}

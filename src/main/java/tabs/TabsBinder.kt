/*
 * Keeps one TitleStyle object for the process; each of its expressions is a lambda that returns a
 * constant, so every evaluation gives the same value.
 */
package tabs

import expression.ExpressionValue
import model.Paddings
import model.SizeUnit
import model.TitleStyle

object TabsBinder {
    /** Titles with no style: 12 sp, no spacing, 6 dp vertical paddings. */
    @JvmField
    val DEFAULT_TITLE_STYLE: TitleStyle = object : TitleStyle {
        override val fontSize = ExpressionValue { 12L }
        override val fontSizeUnit = ExpressionValue { SizeUnit.SP }
        override val letterSpacing = ExpressionValue { 0.0 }
        // Line height alone has no expression and stays null.
        override val lineHeight: ExpressionValue<Long>? = null
        override val paddings = Paddings(ExpressionValue { 6L }, ExpressionValue { 6L })
    }
}
